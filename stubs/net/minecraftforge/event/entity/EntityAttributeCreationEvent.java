// Stand-in for Forge's attribute creation event: gives a type the attributes its entities are made with.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) {
        // A repeated type just overwrites here, and a line is printed; Forge throws on a duplicate
        // and prints nothing.
        type.attributes = attributes;
        System.out.println("[attributes] " + type.id);
    }
}
