// Stand-in for Minecraft's pack source.
package net.minecraft.server.packs.repository;

public class PackSource {
    public static final PackSource f_10528_ = new PackSource("builtin");
    public final String name;

    private PackSource(String name) { this.name = name; }
}
