// Stand-in for Forge's network registry.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts,
                                                 Predicate<String> serverAccepts) {
        // Tests the local version at once and throws; Forge keeps these checks for the peer's
        // version.
        if (!clientAccepts.test(version.get()) || !serverAccepts.test(version.get())) throw new IllegalStateException("Version refused: " + name);
        System.out.println("[channel] " + name + " version " + version.get());
        return new SimpleChannel(name);
    }
}
