// Stand-in for Forge's deferred register: fills its objects when the mod bus registers.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        // Fills every entry on each RegisterEvent, without checking which registry the event is
        // for, as Forge does.
        bus.addListener((RegisterEvent event) -> entries.forEach(this::fill));
    }

    @SuppressWarnings("unchecked")
    private void fill(RegistryObject<? extends T> object, Supplier<? extends T> supplier) {
        ((RegistryObject<T>) object).value = supplier.get();
        System.out.println("[registry] " + registry.name + " " + object.id);
    }
}
