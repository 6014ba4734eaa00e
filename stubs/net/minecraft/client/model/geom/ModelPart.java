// Stand-in for Minecraft's baked model part: the stand-in draws no geometry.
package net.minecraft.client.model.geom;

/**
 * Empty: no cubes, children or poses.
 */
public class ModelPart {
}
