// Stand-in for Minecraft's server level: adds and ticks entities, keeps the saved data.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, DimensionDataStorage dataStorage) {
        super(Level.f_46428_, false);
        this.server = server;
        this.dataStorage = dataStorage;
    }

    public MinecraftServer m_7654_() { return server; }

    public Iterable<Entity> m_8583_() { return entities; }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    /**
     * Fixed at 0 64 0 here, while the game reads the shared spawn from the level's data.
     */
    public BlockPos m_220360_() { return new BlockPos(0, 64, 0); }

    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            System.out.println("[spawn] refused " + entity.type.id);
            return false;
        }
        entities.add(entity);
        System.out.printf("[spawn] %s at %.1f %.1f %.1f%n", entity.type.id, entity.x, entity.y, entity.z);
        return true;
    }

    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.removed) entity.m_8119_();
        }
        entities.removeIf(entity -> entity.removed);
    }
}
