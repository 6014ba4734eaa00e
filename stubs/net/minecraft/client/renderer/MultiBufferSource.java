// Stand-in for Minecraft's vertex buffer source.
package net.minecraft.client.renderer;

/**
 * Empty: no getBuffer method.
 */
public interface MultiBufferSource {
}
