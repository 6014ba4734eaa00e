// Stand-in for Minecraft's block state: one default state per block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block getBlock() { return block; }

    public boolean m_60713_(Block block) { return this.block == block; }

    public boolean m_60804_(Level level, BlockPos pos) { return block.solid; }
}
