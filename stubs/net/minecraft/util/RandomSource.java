// Stand-in for Minecraft's random source, on java.util.Random.
package net.minecraft.util;

import java.util.Random;

/**
 * Minecraft's RandomSource is an interface; this one is a java.util.Random subclass.
 */
public class RandomSource extends Random {
    public static RandomSource m_216327_() { return new RandomSource(); }

    public boolean m_188499_() { return nextBoolean(); }

    public double m_188500_() { return nextDouble(); }

    public int m_188503_(int bound) { return nextInt(bound); }
}
