// Stand-in for Minecraft's cow: an animal with no goals of its own.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Cow extends Animal {
    public Cow(EntityType<Cow> type, Level level) { super(type, level); }
}
