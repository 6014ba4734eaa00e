/*
 * Draws the full-screen horror layers once per frame from ClientHorrorState, in a fixed order:
 * darkness, white flash, random glitch bars, then the sleep-denied text. Later layers paint over
 * earlier ones, so the flash, glitch and text stay visible through a full blackout.
 */
package com.jaldalio.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HorrorOverlay {

    public static void render(GuiGraphics guiGraphics, float partialTick,
                               int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        // Uses the world's random source when a world exists, so the glitch bars change every
        // frame; otherwise a fresh source is created.
        RandomSource random = mc.f_91073_ != null ? mc.f_91073_.f_46441_ : RandomSource.m_216327_();

        // Screen blackout
        if (ClientHorrorState.screenDarkness > 0) {
            // Clamped to 1 before scaling so that values above 1 cannot overflow the 8-bit alpha;
            // for example, 0.4 gives alpha 102.
            int alpha = (int)(Math.min(1.0f, ClientHorrorState.screenDarkness) * 255);
            int color = (alpha << 24) | 0x000000;
            guiGraphics.m_280509_(0, 0, screenWidth, screenHeight, color);
        }

        // Flash (white bright flash)
        if (ClientHorrorState.flashActive) {
            // flashTimer 6 gives alpha 255 and 3 gives 127; by the time it reaches 0, ClientEvents
            // has already cleared the flag.
            int alpha = (int)((ClientHorrorState.flashTimer / 6.0f) * 255);
            int color = (alpha << 24) | 0xFFFFFF;
            guiGraphics.m_280509_(0, 0, screenWidth, screenHeight, color);
        }

        // Glitch effect
        if (ClientHorrorState.glitchIntensity > 0) {
            // Intensity 1 gives 10 bars at random rows, while anything below 0.1 truncates to 0
            // bars. Each colour channel is fully on or off, and alpha is fixed at 0x64, which is
            // 100.
            int lines = (int)(10 * ClientHorrorState.glitchIntensity);
            for (int i = 0; i < lines; i++) {
                int y = random.m_188503_(screenHeight);
                int h = 1 + random.m_188503_(5);
                int r = random.m_188499_() ? 255 : 0;
                int g = random.m_188499_() ? 255 : 0;
                int b = random.m_188499_() ? 255 : 0;
                int color = (0x64 << 24) | (r << 16) | (g << 8) | b;
                guiGraphics.m_280509_(0, y, screenWidth, y + h, color);
            }
        }

        // Sleep denied message
        if (ClientHorrorState.sleepDeniedTimer > 0) {
            Component msg = Component.m_237115_("jaldalio.sleep.denied");
            int textWidth = mc.f_91062_.m_92852_(msg);
            int x = (screenWidth - textWidth) / 2;
            int y = screenHeight - 60;
            // Alpha stays at full while the timer is 40 or more, then fades linearly: the 60 set
            // by handleEffect holds for 20 ticks, and at 20 the alpha is 127.
            float fade = Math.min(1.0f, ClientHorrorState.sleepDeniedTimer / 40.0f);
            int alpha = (int)(fade * 255);
            int color = (alpha << 24) | 0xAA0000;
            guiGraphics.m_280614_(mc.f_91062_, msg, x, y, color, true);
        }
    }
}
