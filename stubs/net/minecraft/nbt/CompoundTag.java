// Stand-in for Minecraft's compound NBT tag: a map from key to value.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void m_128356_(String key, long value) { tags.put(key, value); }

    public void m_128359_(String key, String value) { tags.put(key, value); }

    public Tag m_128365_(String key, Tag value) { return tags.put(key, value) instanceof Tag old ? old : null; }

    public void m_128379_(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }

    public void m_128405_(String key, int value) { tags.put(key, value); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public int m_128451_(String key) { return tags.get(key) instanceof Number n ? n.intValue() : 0; }

    public long m_128454_(String key) { return tags.get(key) instanceof Number n ? n.longValue() : 0L; }

    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }

    public boolean m_128471_(String key) { return m_128451_(key) != 0; }

    /**
     * The typed setters store plain Java values, so get returns null for them, whereas the game
     * returns their tag.
     */
    public Tag get(String key) { return tags.get(key) instanceof Tag t ? t : null; }

    public boolean isEmpty() { return tags.isEmpty(); }

    public String toString() { return tags.toString(); }
}
