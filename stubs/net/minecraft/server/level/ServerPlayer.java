// Stand-in for Minecraft's server-side player: what it is told reaches the client of the logged-in player.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    /**
     * Fixed at 2 here, while the game looks the level up in the server's op list.
     */
    public int permissionLevel = 2;
    public ItemStack hand = ItemStack.EMPTY;

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    public ServerLevel m_284548_() { return (ServerLevel) level; }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
        System.out.printf("[teleport] %s to %.1f %.1f %.1f%n", m_6302_(), x, y, z);
    }

    public void m_213846_(Component message) { m_5661_(message, false); }

    public void m_5661_(Component message, boolean actionBar) {
        // Prints only for the client's own player, while the game sends a packet to every player
        // it is called on.
        if (Minecraft.m_91087_().serverPlayer == this) System.out.println((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
    }
}
