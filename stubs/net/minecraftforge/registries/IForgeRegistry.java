// Stand-in for a Forge registry: only its name.
package net.minecraftforge.registries;

public class IForgeRegistry<T> {
    public final String name;

    public IForgeRegistry(String name) { this.name = name; }
}
