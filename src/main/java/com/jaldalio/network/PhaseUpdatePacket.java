/*
 * Syncs the server's horror phase and cursed flag to a client, where handle writes both into
 * ClientHorrorState on the main thread, on the client dist only. It is sent on login and when
 * phase 1 starts. Fields are written int then boolean, and the buffer constructor reads them back
 * in that same order.
 */
package com.jaldalio.network;

import com.jaldalio.client.ClientHorrorState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PhaseUpdatePacket {
    public final int phase;
    public final boolean isCursed;

    public PhaseUpdatePacket(int phase, boolean isCursed) {
        this.phase = phase;
        this.isCursed = isCursed;
    }

    public PhaseUpdatePacket(FriendlyByteBuf buf) {
        this.phase = buf.readInt();
        this.isCursed = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(phase);
        buf.writeBoolean(isCursed);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                ClientHorrorState.currentPhase = phase;
                ClientHorrorState.isCursed = isCursed;
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
