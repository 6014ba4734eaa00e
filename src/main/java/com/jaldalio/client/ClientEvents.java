/*
 * Client-side Forge bus listeners that drive the horror effects from ClientHorrorState. A HUD hook
 * hands each frame to HorrorOverlay. The end-of-tick hook counts down the flash and sleep-denied
 * timers and may play random footsteps. Logout resets the shared state so nothing carries into the
 * next session. A screen-init hook also removes this mod's own row from a mod list screen through
 * reflection. The state fields are written by ClientSoundManager.handleEffect and read here and in
 * HorrorOverlay.
 */
package com.jaldalio.client;

import com.jaldalio.JaldaLio;
import com.jaldalio.ModSounds;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

@Mod.EventBusSubscriber(modid = JaldaLio.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientEvents {

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        // Post fires after each HUD overlay. Drawing only after the last one, the player list,
        // puts the layers over the whole GUI once a frame.
        if (event.getOverlay() != VanillaGuiOverlay.PLAYER_LIST.type()) return;
        HorrorOverlay.render(event.getGuiGraphics(), event.getPartialTick(),
            event.getWindow().m_85445_(), event.getWindow().m_85446_());
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Counting only in the END phase makes each timer drop once per tick; counting in both
        // phases would halve every duration.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // While m_91104_() returns true the method exits early, so the timers hold their values
        // and no footsteps play.
        if (mc.m_91104_()) return;

        // A flash starts at 6 in handleEffect: after six ticks (6, 5 … 0) flashActive is cleared,
        // and HorrorOverlay fades the alpha from 255 toward 0 across those ticks.
        if (ClientHorrorState.flashActive) {
            ClientHorrorState.flashTimer--;
            if (ClientHorrorState.flashTimer <= 0) {
                ClientHorrorState.flashActive = false;
            }
        }
        // Guarded so that the timer stops at 0 instead of going negative; HorrorOverlay draws the
        // message only while the timer is positive.
        if (ClientHorrorState.sleepDeniedTimer > 0) {
            ClientHorrorState.sleepDeniedTimer--;
        }

        // Phantom footsteps when player moves at phase 4+
        if (ClientHorrorState.currentPhase >= 4
                && mc.f_91074_ != null
                && mc.f_91074_.f_19787_ - mc.f_91074_.f_19867_ > 0.05f
                && mc.f_91074_.m_217043_().m_188503_(200) == 0) {
            // The sound is placed two blocks against the horizontal look direction and one block
            // up, as computed by getBehindPlayer.
            Vec3 behind = ClientSoundManager.getBehindPlayer();
            mc.f_91073_.m_6263_(mc.f_91074_, behind.f_82479_, behind.f_82480_, behind.f_82481_, ModSounds.PHANTOM_FOOTSTEPS.get(), SoundSource.PLAYERS, 1f, 0.8f);
        }
    }

    @SubscribeEvent
    public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // flashTimer is read only while flashActive is true, so clearing the flag is enough to
        // stop the flash.
        ClientHorrorState.currentPhase = 0;
        ClientHorrorState.isCursed = false;
        ClientHorrorState.screenDarkness = 0f;
        ClientHorrorState.glitchIntensity = 0f;
        ClientHorrorState.flashActive = false;
        ClientHorrorState.sleepDeniedTimer = 0;
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        // Matches by a substring of the class name, so any screen whose class name contains
        // ModListScreen qualifies, with no compile-time dependency on that class.
        if (screen.getClass().getName().contains("ModListScreen")) {
            try {
                Field widgetField = null;
                // Takes the first declared field whose type name contains ModListWidget;
                // getDeclaredFields does not search superclasses.
                for (Field f : screen.getClass().getDeclaredFields()) {
                    if (f.getType().getName().contains("ModListWidget")) {
                        widgetField = f;
                        break;
                    }
                }

                if (widgetField != null) {
                    widgetField.setAccessible(true);
                    Object widget = widgetField.get(screen);
                    if (widget != null) {
                        // The list held by f_93385_ on AbstractSelectionList is mutated in place
                        // by removeIf below, not copied.
                        Field childrenField = ObfuscationReflectionHelper.findField(AbstractSelectionList.class, "f_93385_");
                        childrenField.setAccessible(true);
                        List<?> children = (List<?>) childrenField.get(widget);
                        // An entry is removed only when reflection reads a modInfo whose
                        // getModId() equals MOD_ID; an entry without that field, or any failure
                        // inside, is kept.
                        children.removeIf(entry -> {
                            try {
                                Field infoField = ObfuscationReflectionHelper.findField(entry.getClass(), "modInfo");
                                infoField.setAccessible(true);
                                Object modInfo = infoField.get(entry);
                                String modId = (String) modInfo.getClass().getMethod("getModId").invoke(modInfo);
                                return modId.equals(JaldaLio.MOD_ID);
                            } catch (Exception e) {
                                return false;
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Any failure in the outer lookup leaves the list untouched and is logged only at
                // debug level.
                JaldaLio.LOGGER.debug("Could not hide mod from list via reflection");
            }
        }
    }
}
