// Stand-in for Minecraft's client level: plays sounds on this client.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() { super(Level.f_46428_, true); }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (player == Minecraft.m_91087_().f_91074_) m_7785_(x, y, z, sound, source, volume, pitch, false);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        // distanceDelay is ignored here, while the game delays a sound by its distance when the
        // flag is true.
        Minecraft.m_91087_().m_91106_().play(sound, x, y, z, volume, pitch);
    }
}
