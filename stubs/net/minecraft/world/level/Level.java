// Stand-in for Minecraft's level: plain terrain (stone to y=63, air above), the blocks set on it, and its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public long gameTime;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public long m_46467_() { return gameTime; }

    /**
     * Always null here, even for a level that is not client-side; in Minecraft a server level
     * returns its server.
     */
    public MinecraftServer m_7654_() { return null; }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.m_123342_() <= 63 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_());
    }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * flags are ignored, so no neighbour updates or client sync happen, unlike Minecraft.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_8055_(pos) == state) return false;
        blocks.put(pos, state);
        if (state.m_60713_(Blocks.f_50087_)) blockEntities.put(pos, new ChestBlockEntity());
        else blockEntities.remove(pos);
        return true;
    }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = 319; y >= -64; y--) {
            Block block = m_8055_(new BlockPos(x, y, z)).getBlock();
            if (type == Heightmap.Types.WORLD_SURFACE ? block != Blocks.f_50016_ : block.collides || block == Blocks.f_49990_) return y + 1;
        }
        return -64;
    }

    public List<? extends Player> m_6907_() {
        return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    public Player m_45930_(Entity from, double maxDist) { return getNearestEntity(Player.class, from, maxDist); }

    public <T extends Entity> T getNearestEntity(Class<T> type, Entity from, double maxDist) {
        T nearest = null;
        double best = maxDist < 0 ? Double.MAX_VALUE : maxDist * maxDist;
        for (Entity e : entities) {
            double d = e.distanceToSqr(from);
            if (type.isInstance(e) && e != from && e.m_6084_() && !e.m_5833_() && d < best) {
                best = d;
                nearest = type.cast(e);
            }
        }
        return nearest;
    }

    /**
     * Plays through the local sound manager when the level is not client-side; Minecraft's server
     * level instead sends the sound to nearby players other than except.
     */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Minecraft mc = Minecraft.m_91087_();
        if (!f_46443_ && mc.f_91074_ != null && mc.serverPlayer != except) {
            mc.m_91106_().play(sound, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, volume, pitch);
        }
    }
}
