// Stand-in for Minecraft's entity type: factory, id, size and the attributes put for it at start.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * With a null factory, m_20615_ throws NullPointerException for players, while the game's
     * player factory returns null.
     */
    public static final EntityType<Player> PLAYER = vanilla(null, "player", 0.6f, 1.8f, 0.1);
    public static final EntityType<Cow> COW = vanilla(Cow::new, "cow", 0.9f, 1.4f, 0.2);
    public static final EntityType<Zombie> ZOMBIE = vanilla(Zombie::new, "zombie", 0.6f, 1.95f, 0.23);
    public static final EntityType<Villager> VILLAGER = vanilla(Villager::new, "villager", 0.6f, 1.95f, 0.5);
    public static final EntityType<WanderingTrader> WANDERING_TRADER = vanilla(WanderingTrader::new, "wandering_trader", 0.6f, 1.95f, 0.5);
    private final EntityFactory<T> factory;
    public final String id;
    public final float width, height;
    public AttributeSupplier attributes;

    private EntityType(EntityFactory<T> factory, String id, float width, float height) {
        this.factory = factory;
        this.id = id;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> vanilla(EntityFactory<T> factory, String name, float width, float height, double speed) {
        EntityType<T> type = new EntityType<>(factory, "minecraft:" + name, width, height);
        // Every type gets a max health of 20 from Mob.m_21552_, so cows get 20 here where the game
        // gives them 10.
        type.attributes = Mob.m_21552_().m_22268_(Attributes.f_22279_, speed).m_22265_();
        return type;
    }

    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width, height;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20702_(int chunks) { return this; }

        public Builder<T> m_20717_(int ticks) { return this; }

        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }

        /**
         * Category, tracking range, update interval and velocity flag are all ignored, and the
         * built type keeps null attributes until something sets them.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, id, width, height); }
    }
}
