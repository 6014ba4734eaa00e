// Stand-in for Minecraft's applied effect.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final MobEffect effect;
    public final int duration, amplifier;

    /**
     * ambient and visible are ignored here.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public String toString() { return effect.name + " amplifier " + amplifier + " for " + duration + " ticks"; }
}
