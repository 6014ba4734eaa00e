// Stand-in for Minecraft's client player: its skin is the one its profile names.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, String name) { super(level, name); }

    /**
     * Derived from the lowercased name, not from profile skin data.
     */
    public ResourceLocation m_108560_() { return new ResourceLocation("skins/" + m_6302_().toLowerCase()); }
}
