// Stand-in for Minecraft's renderer factory and its context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        /**
         * Always a new empty part, even for a layer the game would reject by throwing.
         */
        public ModelPart m_174023_(ModelLayerLocation layer) { return new ModelPart(); }
    }
}
