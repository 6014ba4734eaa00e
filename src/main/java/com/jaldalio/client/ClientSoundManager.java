/*
 * Turns effect ids into client-side changes. handleEffect either sets fields in ClientHorrorState
 * for HorrorOverlay and ClientEvents to act on, or plays one of the ModSounds events at a point
 * computed around mc.f_91074_. getBehindPlayer is shared with the footstep roll in ClientEvents.
 */
package com.jaldalio.client;

import com.jaldalio.ModSounds;
import com.jaldalio.network.HorrorEffectPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientSoundManager {

    /**
     * Dispatches on effectType: 0 darkness, 1 flash, 2 glitch, 3 to 7 sounds, 8 a client call, 9 the
     * sleep-denied text. Any other id does nothing.
     */
    public static void handleEffect(int effectType, float intensity) {
        Minecraft mc = Minecraft.m_91087_();
        // An effect that arrives while either field is null is dropped rather than queued, so any
        // state it would have set is lost.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        switch (effectType) {
            // Stored as given; HorrorOverlay clamps it to at most 1 when drawing, so 0.5 gives
            // alpha 127 and anything from 1 up gives 255.
            case HorrorEffectPacket.SCREEN_DARK -> ClientHorrorState.screenDarkness = intensity;
            // Six ticks matches the divisor in HorrorOverlay, so the flash starts fully opaque; a
            // second flash before the first ends restarts the count at 6.
            case HorrorEffectPacket.SCREEN_FLASH -> { ClientHorrorState.flashActive = true; ClientHorrorState.flashTimer = 6; }
            case HorrorEffectPacket.GLITCH -> {
                // Intensity 0 turns the glitch bars off without a sound. A positive value also
                // plays GLITCH_NOISE once; with 0.5, HorrorOverlay draws 5 bars per frame.
                ClientHorrorState.glitchIntensity = intensity;
                if (intensity > 0) {
                    mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(),
                        mc.f_91074_.m_20189_(), ModSounds.GLITCH_NOISE.get(), SoundSource.MASTER, 1.0f, 1.0f, false);
                }
            }
            case HorrorEffectPacket.PLAY_BREATHING -> {
                Vec3 behind = getBehindPlayer();
                playPositionalSound(ModSounds.HEAVY_BREATHING.get(), behind.f_82479_, behind.f_82480_, behind.f_82481_, 2f, 1f);
            }
            case HorrorEffectPacket.PLAY_MINING -> {
                // Each axis is offset by (r - 0.5) * 6, using a separate draw from the entity's
                // random source, so the three coordinates vary independently.
                double mx = mc.f_91074_.m_20185_() + (mc.f_91074_.m_217043_().m_188500_() - 0.5) * 6;
                double my = mc.f_91074_.m_20186_() + (mc.f_91074_.m_217043_().m_188500_() - 0.5) * 6;
                double mz = mc.f_91074_.m_20189_() + (mc.f_91074_.m_217043_().m_188500_() - 0.5) * 6;
                playPositionalSound(ModSounds.PHANTOM_MINING.get(), mx, my, mz, 1.5f, 1f);
            }
            case HorrorEffectPacket.PLAY_FOOTSTEPS -> {
                playPositionalSound(ModSounds.PHANTOM_FOOTSTEPS.get(), mc.f_91074_.m_20185_(),
                    mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(), 1f, 0.8f);
            }
            case HorrorEffectPacket.PLAY_CAVE -> {
                // Volume scales with intensity at a fixed pitch of 0.5: intensity 0.5 gives volume
                // 1.0, and 1 gives 2.0.
                mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(),
                    mc.f_91074_.m_20189_(), ModSounds.HORROR_AMBIENT.get(), SoundSource.AMBIENT, intensity * 2f, 0.5f, false);
            }
            case HorrorEffectPacket.PLAY_CACOPHONY -> {
                // Starts three sounds at once at the player's position, each at a different pitch
                // and volume.
                mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(), ModSounds.HEAVY_BREATHING.get(), SoundSource.MASTER, 2.0f, 0.8f, false);
                mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(), ModSounds.PHANTOM_MINING.get(), SoundSource.MASTER, 2.0f, 0.5f, false);
                mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(), ModSounds.HORROR_AMBIENT.get(), SoundSource.MASTER, 3.0f, 0.3f, false);
            }
            case HorrorEffectPacket.STOP_ALL_SOUNDS -> {
                mc.m_91106_().m_120405_();
            }
            // Above 40 ticks, so HorrorOverlay shows the text whole before it fades.
            case HorrorEffectPacket.SLEEP_DENIED -> ClientHorrorState.sleepDeniedTimer = 60;
        }
    }

    private static void playPositionalSound(SoundEvent sound, double x, double y, double z,
                                             float volume, float pitch) {
        Minecraft.m_91087_().f_91073_.m_7785_(x, y, z, sound, SoundSource.MASTER, volume, pitch, false);
    }

    /**
     * Ignores the vertical part of the look vector and fixes Y one block above m_20186_(). For
     * example, if m_20252_(1.0f) returns (0, 0, 1) and the position is (10, 64, 10), the result is
     * (10, 65, 8). Returns Vec3.f_82478_ when mc.f_91074_ is null.
     */
    public static Vec3 getBehindPlayer() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return Vec3.f_82478_;
        Vec3 look = mc.f_91074_.m_20252_(1.0f);
        double distance = 2.0;
        return new Vec3(
            mc.f_91074_.m_20185_() - look.f_82479_ * distance,
            mc.f_91074_.m_20186_() + 1.0,
            mc.f_91074_.m_20189_() - look.f_82481_ * distance
        );
    }
}
