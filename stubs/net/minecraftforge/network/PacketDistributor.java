// Stand-in for Forge's packet targets.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> target) { return new PacketTarget(() -> List.of((ServerPlayer) target.get())); }

    public PacketTarget noArg() { return new PacketTarget(() -> ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()); }

    public record PacketTarget(Supplier<List<ServerPlayer>> players) {
    }
}
