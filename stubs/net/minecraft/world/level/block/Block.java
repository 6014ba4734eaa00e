// Stand-in for Minecraft's block type: a name, whether it is an opaque full cube, whether it has a collision shape.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final Map<String, Block> BY_NAME = new HashMap<>();
    public final String name;
    public final boolean solid, collides;
    /**
     * Only one state per block; Minecraft has one per property combination.
     */
    private final BlockState state = new BlockState(this);

    public Block(String name, boolean solid, boolean collides) {
        this.name = name;
        this.solid = solid;
        this.collides = collides;
        BY_NAME.put(name, this);
    }

    public final BlockState m_49966_() { return state; }
}
