/*
 * Bootstraps the mod. The constructor attaches the sound and entity deferred registers and three
 * lifecycle listeners to the mod bus, and puts the phase manager, the event handler classes and
 * the command listener on the Forge bus. Later the mod bus calls three listeners: commonSetup
 * queues ModNetwork.init, onEntityAttributeCreation gives the doppelganger type its attributes,
 * and onAddPackFinders offers a bundled client resource pack. All of this has to be wired in the
 * constructor, before those events fire, because the handlers read objects that the registers
 * create.
 */
package com.jaldalio;

import com.jaldalio.command.IndevCommand;
import com.jaldalio.entity.DoppelgangerEntity;
import com.jaldalio.event.BlockBreakHandler;
import com.jaldalio.event.BookReadHandler;
import com.jaldalio.event.MobAIHandler;
import com.jaldalio.event.SleepHandler;
import com.jaldalio.event.TorchHandler;
import com.jaldalio.event.WorldLoadHandler;
import com.jaldalio.network.ModNetwork;
import com.jaldalio.phase.PhaseManager;

import java.nio.file.Path;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.locating.IModFile;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(JaldaLio.MOD_ID)
public class JaldaLio {
    /**
     * Namespace for every registry name, translation key and pack id the mod builds, and the id
     * looked up in ModList to find the mod's own file.
     */
    public static final String MOD_ID = "jaldalio";
    public static final Logger LOGGER = LogManager.getLogger();
    public JaldaLio() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The registers are attached during construction so that their entries exist before the
        // registry events run; ModEntities.DOPPELGANGER.get() in onEntityAttributeCreation depends
        // on this.
        ModSounds.SOUND_EVENTS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::onAddPackFinders);
        modEventBus.addListener(this::onEntityAttributeCreation);
        // These register classes, not instances, so only their static @SubscribeEvent methods
        // receive events.
        MinecraftForge.EVENT_BUS.register(PhaseManager.class);
        MinecraftForge.EVENT_BUS.register(MobAIHandler.class);
        MinecraftForge.EVENT_BUS.register(BookReadHandler.class);
        MinecraftForge.EVENT_BUS.register(SleepHandler.class);
        MinecraftForge.EVENT_BUS.register(BlockBreakHandler.class);
        MinecraftForge.EVENT_BUS.register(TorchHandler.class);
        MinecraftForge.EVENT_BUS.register(WorldLoadHandler.class);
        MinecraftForge.EVENT_BUS.addListener(this::onRegisterCommands);
    }
    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers ModNetwork.init until after the parallel setup stage instead of
        // running it inside the listener itself.
        event.enqueueWork(ModNetwork::init);
    }
    private void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(ModEntities.DOPPELGANGER.get(), DoppelgangerEntity.createAttributes().m_22265_());
    }
    private void onAddPackFinders(AddPackFindersEvent event) {
        // Only the client resource scan gets the pack; data pack scans pass through untouched.
        if (event.getPackType() == PackType.CLIENT_RESOURCES) {
            try {
                IModFile file = ModList.get().getModFileById(MOD_ID).getFile();
                // Locates resourcepacks/golden_days inside the mod's own file; that path becomes
                // the root of the pack's resources.
                Path resourcePath = file.findResource("resourcepacks", "golden_days");

                // The built-in pack has the fixed id "jaldalio:golden_days" and sits at the top
                // position, so its assets take precedence over packs below it.
                Pack pack = Pack.m_245429_(
                    "jaldalio:golden_days",
                    Component.m_237113_("Golden Days"),
                    true,
                    (name) -> new PathPackResources(name, resourcePath, true),
                    PackType.CLIENT_RESOURCES,
                    Pack.Position.TOP,
                    PackSource.f_10528_
                );
                // The pack is offered only when it was built. Any exception on the way, such as a
                // failed mod file lookup, is logged and loading continues without the pack.
                if (pack != null) {
                    event.addRepositorySource((consumer) -> consumer.accept(pack));
                }
            } catch (Exception e) {
                LOGGER.error("Failed to register built-in resource pack", e);
            }
        }
    }
    private void onRegisterCommands(RegisterCommandsEvent event) {
        IndevCommand.register(event.getDispatcher());
    }
}
