// Stand-in for Minecraft's chest: 27 slots.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity {
    private final ItemStack[] items = new ItemStack[27];

    public ChestBlockEntity() { Arrays.fill(items, ItemStack.EMPTY); }

    /**
     * Only stores the stack; Minecraft's chest also caps its count at the stack limit and marks
     * itself changed.
     */
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    public ItemStack getItem(int slot) { return items[slot]; }
}
