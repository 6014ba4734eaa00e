// Stand-in for Forge's network event context: work runs at once on the one game thread.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    public static class Context {
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            runnable.run();
            return CompletableFuture.completedFuture(null);
        }

        /**
         * The flag is ignored, unlike Forge, which records it.
         */
        public void setPacketHandled(boolean handled) { }
    }
}
