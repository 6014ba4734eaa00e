// Stand-in for a Forge registry: its name and entries.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> {
    public final String name;
    public final Map<ResourceLocation, T> entries = new HashMap<>();

    public IForgeRegistry(String name) { this.name = name; }
}
