// Stand-in for Minecraft's item stack: an item and its NBT.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

/**
 * No count is kept, so every stack here stands for one item, unlike Minecraft's ItemStack.
 */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public boolean m_150930_(Item item) { return this.item == item; }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public boolean m_41782_() { return tag != null && !tag.isEmpty(); }

    public CompoundTag m_41783_() { return tag; }

    public String toString() { return item.name + (m_41782_() ? " " + tag : ""); }
}
