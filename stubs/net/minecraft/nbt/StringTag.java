// Stand-in for Minecraft's string NBT tag.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String value;

    private StringTag(String value) { this.value = value; }

    public static StringTag m_129297_(String value) { return new StringTag(value); }

    /**
     * Returns the raw value, while the game quotes it.
     */
    public String toString() { return value; }
}
