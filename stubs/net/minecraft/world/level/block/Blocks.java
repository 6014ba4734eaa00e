// Stand-in for Minecraft's block list: the blocks the code and the stand-in world use.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("air", false, false);
    public static final Block f_49990_ = new Block("water", false, false);
    public static final Block f_50069_ = new Block("stone", true, true);
    public static final Block f_50079_ = new Block("mossy_cobblestone", true, true);
    public static final Block f_50081_ = new Block("torch", false, false);
    public static final Block f_50082_ = new Block("wall_torch", false, false);
    public static final Block f_50087_ = new Block("chest", false, true);
    public static final Block f_50705_ = new Block("oak_planks", true, true);
}
