// Stand-in for Minecraft's status effect type.
package net.minecraft.world.effect;

public class MobEffect {
    public final String name;

    public MobEffect(String name) { this.name = name; }
}
