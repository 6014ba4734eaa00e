// Stand-in for Minecraft's registry key; the code compares keys with ==.
package net.minecraft.resources;

public class ResourceKey<T> {
    private final ResourceLocation location;

    /**
     * This constructor is public here, while the game's is private and its keys are interned.
     */
    public ResourceKey(ResourceLocation location) { this.location = location; }
}
