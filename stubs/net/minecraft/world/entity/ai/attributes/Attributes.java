// Stand-in for Minecraft's attribute list: the ones the mobs here read.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("max_health");
    public static final Attribute f_22279_ = new Attribute("movement_speed");
    public static final Attribute FOLLOW_RANGE = new Attribute("follow_range");
}
