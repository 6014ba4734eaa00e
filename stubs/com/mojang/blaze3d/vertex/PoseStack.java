// Stand-in for Minecraft's matrix stack: the stand-in renderer keeps no transforms.
package com.mojang.blaze3d.vertex;

/**
 * Minecraft's PoseStack holds a stack of pose matrices, but this one has no members at all.
 */
public class PoseStack {
}
