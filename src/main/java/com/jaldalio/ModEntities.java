/*
 * Declares the mod's entity types through a deferred register, which JaldaLio attaches to the mod
 * bus; DOPPELGANGER can be resolved with get() only after that registration has run.
 */
package com.jaldalio;

import com.jaldalio.entity.DoppelgangerEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Entries added here are built when the registry event fires, not at class load, so the
     * builder lambda below runs at that point.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, JaldaLio.MOD_ID);
    /**
     * Registered as "jaldalio:doppelganger" in MobCategory.MISC. Clients are not sent velocity
     * updates for it.
     */
    public static final RegistryObject<EntityType<DoppelgangerEntity>> DOPPELGANGER =
        ENTITIES.register("doppelganger",
            () -> EntityType.Builder.<DoppelgangerEntity>m_20704_(
                DoppelgangerEntity::new, MobCategory.MISC)
                .m_20699_(0.6f, 1.8f)
                .m_20702_(80)
                .m_20717_(1)
                .setShouldReceiveVelocityUpdates(false)
                 .m_20712_(new ResourceLocation(JaldaLio.MOD_ID, "doppelganger").toString())
        );
}
