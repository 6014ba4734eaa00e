/*
 * Client-side static store for the horror effect values: ClientSoundManager writes them,
 * ClientEvents counts them down or resets them, and HorrorOverlay reads them when drawing.
 */
package com.jaldalio.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientHorrorState {
    public static int currentPhase = 0;
    public static boolean isCursed = false;
    public static float screenDarkness = 0f;
    public static float glitchIntensity = 0f;
    public static boolean flashActive = false;
    public static int flashTimer = 0;
    public static String sleepDeniedMessage = null;
    public static int sleepDeniedTimer = 0;
}
