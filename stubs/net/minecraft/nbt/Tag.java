// Stand-in for Minecraft's NBT tag; the stand-in stores tags with Java serialization.
package net.minecraft.nbt;

import java.io.Serializable;

/**
 * Marker only: no type id, copy or write.
 */
public interface Tag extends Serializable {
}
