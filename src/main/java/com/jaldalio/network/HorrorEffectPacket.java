/*
 * Carries one effect request from server to client: an int type code from the constants below plus
 * a float intensity. The buffer constructor must read int then float, the same order encode writes
 * them. handle queues the work on the main thread and, on the client dist only, passes both values
 * to ClientSoundManager.handleEffect.
 */
package com.jaldalio.network;

import com.jaldalio.client.ClientSoundManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class HorrorEffectPacket {
    /**
     * Codes 0 to 9 travel as plain ints; effectType is not range-checked here, so any code is
     * passed on to ClientSoundManager as it is.
     */
    public static final int SCREEN_DARK = 0;
    public static final int SCREEN_FLASH = 1;
    public static final int GLITCH = 2;
    public static final int PLAY_BREATHING = 3;
    public static final int PLAY_MINING = 4;
    public static final int PLAY_FOOTSTEPS = 5;
    public static final int PLAY_CAVE = 6;
	public static final int PLAY_CACOPHONY = 7;
	public static final int STOP_ALL_SOUNDS = 8;
	public static final int SLEEP_DENIED = 9;

    public final int effectType;
    public final float intensity;

    public HorrorEffectPacket(int type, float intensity) {
        this.effectType = type;
        this.intensity = intensity;
    }

    public HorrorEffectPacket(FriendlyByteBuf buf) {
        this.effectType = buf.readInt();
        this.intensity = buf.readFloat();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(effectType);
        buf.writeFloat(intensity);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                // Encaminha o efeito para o gerenciador de som do cliente
                ClientSoundManager.handleEffect(effectType, intensity);
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
