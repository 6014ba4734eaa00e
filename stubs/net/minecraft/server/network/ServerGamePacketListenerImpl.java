// Stand-in for Minecraft's player connection: disconnect kicks the player.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    /**
     * Removes the player at once, while the game closes the connection first.
     */
    public void m_9942_(Component reason) {
        if (!player.m_20194_().m_6846_().m_11314_().contains(player)) return;
        System.out.println("[kick] " + reason.getString());
        player.m_20194_().m_6846_().remove(player);
    }
}
