// Stand-in for Minecraft's list NBT tag.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * No check that elements share one type.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
}
