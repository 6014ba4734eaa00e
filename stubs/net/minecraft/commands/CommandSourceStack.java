// Stand-in for Minecraft's command source: a player or the console, with a permission level.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final MinecraftServer server;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, MinecraftServer server, int permissionLevel) {
        this.player = player;
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public ServerPlayer m_230896_() { return player; }

    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        // Always prints and ignores allowLogging, while the game also relays the message to
        // operators when logging is allowed.
        System.out.println("[feedback] " + message.get().getString());
    }

    public MinecraftServer m_81377_() { return server; }

    public boolean m_6761_(int level) { return permissionLevel >= level; }
}
