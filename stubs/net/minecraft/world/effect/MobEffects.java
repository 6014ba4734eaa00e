// Stand-in for Minecraft's effect list: the one the code uses.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19599_ = new MobEffect("mining_fatigue");
}
