// Stand-in for Minecraft's item list: air and the written book.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item("air");
    public static final Item f_42615_ = new Item("written_book");
}
