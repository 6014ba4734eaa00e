// Stand-in for Minecraft's model layer id.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayerLocation {
    /**
     * Stores neither argument, so an instance equals only itself.
     */
    public ModelLayerLocation(ResourceLocation model, String layer) { }
}
