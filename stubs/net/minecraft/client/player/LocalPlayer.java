// Stand-in for Minecraft's local player: follows the server's player each client tick.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
    /**
     * No input, movement or network handling.
     */
    public LocalPlayer(ClientLevel level, String name) { super(level, name); }
}
