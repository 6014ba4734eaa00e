// Stand-in for Minecraft's player list: the online players; logging in and out joins and leaves the client.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.apache.logging.log4j.LogManager;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerPlayer m_11255_(String name) {
        return players.stream().filter(p -> p.m_6302_().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public List<ServerPlayer> m_11314_() { return Collections.unmodifiableList(players); }

    public void m_240416_(Component message, boolean overlay) {
        LogManager.getLogger().info("[CHAT] " + message.getString());
        players.forEach(p -> p.m_5661_(message, overlay));
    }

    public void add(ServerPlayer player) {
        player.removed = false;
        players.add(player);
        player.m_9236_().entities.add(player);
        System.out.println("[login] " + player.m_6302_());
        Minecraft.m_91087_().login(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /**
     * No PlayerLoggedOutEvent is posted here, while Forge posts one when the game removes a
     * player.
     */
    public void remove(ServerPlayer player) {
        players.remove(player);
        player.m_9236_().entities.remove(player);
        player.m_146870_();
        System.out.println("[logout] " + player.m_6302_());
        Minecraft.m_91087_().logout();
    }
}
