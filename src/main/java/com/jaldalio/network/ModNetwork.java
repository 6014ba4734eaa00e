/*
 * Owns the mod's single SimpleChannel and the helpers that send on it. init must run before any
 * send, since CHANNEL is null until then. It registers PhaseUpdatePacket and HorrorEffectPacket as
 * server-to-client messages, each with its decoding constructor, encode method and handle method.
 */
package com.jaldalio.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    public static SimpleChannel CHANNEL;

    public static void init() {
        // Both sides accept a peer only when its version string equals PROTOCOL_VERSION, so
        // changing the value breaks compatibility with builds that use the old one.
        CHANNEL = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("jaldalio", "main"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals
        );

        // Ids follow registration order (PhaseUpdatePacket 0, HorrorEffectPacket 1), so reordering
        // these blocks changes the ids both sides must agree on.
        int id = 0;
        CHANNEL.messageBuilder(PhaseUpdatePacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(PhaseUpdatePacket::new)
                .encoder(PhaseUpdatePacket::encode)
                .consumerMainThread(PhaseUpdatePacket::handle)
                .add();

        CHANNEL.messageBuilder(HorrorEffectPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(HorrorEffectPacket::new)
                .encoder(HorrorEffectPacket::encode)
                .consumerMainThread(HorrorEffectPacket::handle)
                .add();
    }

    public static void sendToPlayer(ServerPlayer player, Object packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    public static void sendToAllPlayers(MinecraftServer server, Object packet) {
        CHANNEL.send(PacketDistributor.ALL.noArg(), packet);
    }
}
