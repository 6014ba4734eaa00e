/*
 * Holds six sound events for the client classes to play through get(). Each is created from a
 * jaldalio location whose path equals its register name.
 */
package com.jaldalio;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Sound events for the mod, each registered as jaldalio:<name>. SOUND_EVENTS must be attached to
 * the mod bus before any of these are resolved with get().
 */
public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
        DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, JaldaLio.MOD_ID);
    /**
     * Each supplier repeats the register key in its ResourceLocation, so the two strings must
     * change together or the sound's id and its registry name will differ. HEAVY_BREATHING is
     * played behind the player for the breathing effect and is also part of the cacophony.
     */
    public static final RegistryObject<SoundEvent> HEAVY_BREATHING =
        SOUND_EVENTS.register("heavy_breathing",
            () -> SoundEvent.m_262824_(new ResourceLocation(JaldaLio.MOD_ID, "heavy_breathing")));
    /**
     * Played from two places: the random roll in ClientEvents.onClientTick and the footsteps
     * effect in ClientSoundManager.
     */
    public static final RegistryObject<SoundEvent> PHANTOM_FOOTSTEPS =
        SOUND_EVENTS.register("phantom_footsteps",
            () -> SoundEvent.m_262824_(new ResourceLocation(JaldaLio.MOD_ID, "phantom_footsteps")));
    /**
     * Played at a random offset around the player for the mining effect and at the player's
     * position in the cacophony.
     */
    public static final RegistryObject<SoundEvent> PHANTOM_MINING =
        SOUND_EVENTS.register("phantom_mining",
            () -> SoundEvent.m_262824_(new ResourceLocation(JaldaLio.MOD_ID, "phantom_mining")));
    /**
     * Used by both the cave effect, whose volume scales with intensity, and the cacophony.
     */
    public static final RegistryObject<SoundEvent> HORROR_AMBIENT =
        SOUND_EVENTS.register("horror_ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation(JaldaLio.MOD_ID, "horror_ambient")));
    public static final RegistryObject<SoundEvent> TORCH_EXTINGUISH =
        SOUND_EVENTS.register("torch_extinguish",
            () -> SoundEvent.m_262824_(new ResourceLocation(JaldaLio.MOD_ID, "torch_extinguish")));
    /**
     * ClientSoundManager plays this once when a glitch effect arrives with positive intensity.
     */
    public static final RegistryObject<SoundEvent> GLITCH_NOISE =
        SOUND_EVENTS.register("glitch_noise",
            () -> SoundEvent.m_262824_(new ResourceLocation(JaldaLio.MOD_ID, "glitch_noise")));
}
