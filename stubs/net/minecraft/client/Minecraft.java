// Stand-in for Minecraft's client: the local player and level while logged in, sounds, the GUI and entity renderers.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public ServerPlayer serverPlayer;
    private final SoundManager soundManager = new SoundManager();
    public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new HashMap<>();

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; }

    public boolean m_91104_() { return false; }

    public SoundManager m_91106_() { return soundManager; }

    public void login(ServerPlayer player) {
        serverPlayer = player;
        f_91073_ = new ClientLevel();
        f_91074_ = new LocalPlayer(f_91073_, player.m_6302_());
        f_91073_.entities.add(f_91074_);
        follow();
    }

    public void logout() {
        if (f_91074_ == null) return;
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        f_91074_ = null;
        f_91073_ = null;
        serverPlayer = null;
    }

    private void follow() {
        f_91074_.m_6034_(serverPlayer.x, serverPlayer.y, serverPlayer.z);
        f_91074_.yRot = serverPlayer.yRot;
        f_91074_.xRot = serverPlayer.xRot;
        f_91074_.f_19787_ = serverPlayer.f_19787_;
        f_91074_.f_19867_ = serverPlayer.f_19867_;
    }

    public void tick() {
        // The local player copies position, rotations and walk values straight from the server
        // player, where the game sends them between the sides as network packets.
        if (f_91074_ != null) follow();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    @SuppressWarnings("unchecked")
    public void screenshot(Path file) throws IOException {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB);
        GuiGraphics graphics = new GuiGraphics(image);
        graphics.m_280509_(0, 0, 320, 240, 0xFF78A7FF);
        graphics.m_280509_(0, 140, 320, 240, 0xFF7F7F7F);
        // Renders the server player's level, not the client level, and builds a fresh renderer per
        // entity per shot, where the game builds its renderers once on resource reload.
        List<Entity> seen = serverPlayer == null ? List.of() : serverPlayer.m_9236_().entities;
        for (Entity entity : seen) {
            EntityRendererProvider<?> provider = renderers.get(entity.type);
            if (provider != null) {
                ((EntityRenderer<Entity>) provider.create(new EntityRendererProvider.Context())).m_7392_(entity, entity.yRot, 0, null, null, 0xF000F0);
            }
        }
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            // Only Post events are posted, with a fixed window and zero partial tick, while the
            // game also posts a cancellable Pre event per overlay.
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(new Window(320, 240), graphics, 0, overlay.type()));
        }
        ImageIO.write(image, "png", file.toFile());
        System.out.println("[screen] " + file);
    }
}
