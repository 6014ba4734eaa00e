/*
 * Builds the mod's structures in a ServerLevel one block at a time. findSuitableSurface searches
 * for a dry, solid surface spot in a ring around a center. buildHouse raises a 7 by 7 by 4 plank
 * house with a chest holding a tagged written book. buildFinalTrap raises a sealed box of the same
 * size and origin convention, so the same start position covers the same area.
 */
package com.jaldalio.structure;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;

public class IndevHouseBuilder {

    private static final Random RANDOM = new Random();

    /**
     * Tries up to 50 random points at a distance in [minDist, maxDist) from center. It returns the
     * top block of the first column that is solid and not water, or null if every try fails. For
     * example, minDist 20, maxDist 40 and a roll of 0.25 give distance 25.
     */
    public static BlockPos findSuitableSurface(ServerLevel level, BlockPos center, int minDist, int maxDist) {
        // Try to find a solid surface
        for (int i = 0; i < 50; i++) {
            double angle = RANDOM.nextDouble() * Math.PI * 2;
            double distance = minDist + RANDOM.nextDouble() * (maxDist - minDist);
            int x = center.m_123341_() + (int) (Math.cos(angle) * distance);
            int z = center.m_123343_() + (int) (Math.sin(angle) * distance);
            // WORLD_SURFACE gives the first position above the column's top non-air block, so
            // pos.m_7495_() is that top block, and that block is both tested and returned.
            int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
            BlockPos pos = new BlockPos(x, y, z);

            // Verify surface is solid and not water
            if (level.m_8055_(pos.m_7495_()).m_60804_(level, pos.m_7495_())
                    && !level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_49990_)) {
                return pos.m_7495_();
            }
        }
        return null;
    }

    public static BlockPos buildHouse(ServerLevel level, BlockPos startPos) {
        // Build a small house: 7x7 footprint, 4 blocks tall including floor and plank roof
        int width = 7;
        int depth = 7;
        // Height 4 makes y 0 the floor and y 3 the roof, with walls only at y 1 and 2, which
        // leaves a 5 by 5 by 2 interior.
        int height = 4;

        // Floor, walls and roof
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < depth; z++) {
                for (int y = 0; y < height; y++) {
                    // All 196 positions are set, interior air included, so any terrain inside the
                    // box is cleared. Flag 3 both updates neighbours and sends the change to
                    // clients.
                    BlockPos pos = startPos.m_7918_(x, y, z);
                    if (y == 0) {
                        // Floor
                        level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
                    } else if (y == height - 1) {
                        // Roof - oak planks
                        level.m_7731_(pos, Blocks.f_50705_.m_49966_(), 3);
                    } else if (x == 0 || x == width - 1 || z == 0 || z == depth - 1) {
                        // Walls - oak planks
                        level.m_7731_(pos, Blocks.f_50705_.m_49966_(), 3);
                    } else {
                        // Hollow interior
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }

        // Door opening (2 blocks tall)
        BlockPos doorPos = startPos.m_7918_(width / 2, 1, depth - 1);
        // width / 2 = 3 and depth - 1 = 6 put the opening in the middle of the z = 6 wall, at y 1
        // and 2.
        level.m_7731_(doorPos, Blocks.f_50016_.m_49966_(), 3);
        level.m_7731_(doorPos.m_7494_(), Blocks.f_50016_.m_49966_(), 3);

        // Interior blocks next to the door wall
        level.m_7731_(startPos.m_7918_(2, 2, depth - 2), Blocks.f_50082_.m_49966_(), 3);
        // These blocks sit at x 2 and x 4, y 2, in the row just inside the door wall.
        level.m_7731_(startPos.m_7918_(width - 3, 2, depth - 2), Blocks.f_50082_.m_49966_(), 3);

        // Chest with cursed book
        BlockPos chestPos = startPos.m_7918_(width / 2, 1, depth / 2);
        // The chest lands at offset (3, 1, 3), the center of the floor.
        level.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 3);

        // Add cursed book to chest
        BlockEntity blockEntity = level.m_7702_(chestPos);
        // The book is added only if the placed block has a chest block entity.
        if (blockEntity instanceof ChestBlockEntity chest) {
            ItemStack book = new ItemStack(Items.f_42615_); // WRITTEN_BOOK
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("title", "???");
            tag.m_128359_("author", "Unknown");
            ListTag pages = new ListTag();
            // Pages hold JSON-serialized text; here that text is a translatable key, so the words
            // come from the client's language file.
            pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(
                    Component.m_237115_("jaldalio.book.page1"))));
            tag.m_128365_("pages", pages);
            tag.m_128379_("jaldalio_cursed", true);
            book.m_41751_(tag);

            // Place at center slot
            chest.m_6836_(13, book);
        }

        // The lower door block is returned, not the chest position.
        return doorPos;
    }

    /**
     * Uses the same 7 by 7 by 4 box as buildHouse, but every boundary block is one block type and
     * there is no door gap. The only open space is the interior at x and z 1 to 5, y 1 to 2.
     */
    public static void buildFinalTrap(ServerLevel level, BlockPos startPos) {
        // Sealed box with a hollow interior
        int width = 7;
        int depth = 7;
        int height = 4;

        // Sealed floor, walls and roof
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < depth; z++) {
                for (int y = 0; y < height; y++) {
                    BlockPos pos = startPos.m_7918_(x, y, z);
                    if (y == 0 || y == height - 1 || x == 0 || x == width - 1 || z == 0 || z == depth - 1) {
                        level.m_7731_(pos, Blocks.f_50079_.m_49966_(), 3);
                    } else {
                        // Hollow interior
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }

        // One block in each interior corner
        level.m_7731_(startPos.m_7918_(1, 2, 1), Blocks.f_50081_.m_49966_(), 3);
        level.m_7731_(startPos.m_7918_(5, 2, 1), Blocks.f_50081_.m_49966_(), 3);
        // The four blocks sit at y 2 in the corners (1,1), (5,1), (1,5) and (5,5). width - 2 gives
        // the z of 5 because width and depth are both 7.
        level.m_7731_(startPos.m_7918_(1, 2, width - 2), Blocks.f_50081_.m_49966_(), 3);
        level.m_7731_(startPos.m_7918_(5, 2, width - 2), Blocks.f_50081_.m_49966_(), 3);
    }
}
