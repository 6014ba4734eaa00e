// Stand-in for Minecraft's item type.
package net.minecraft.world.item;

public class Item {
    public final String name;

    public Item(String name) { this.name = name; }
}
