// Stand-in for Forge's side executor: the stand-in game is a client.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    /**
     * Runs the supplier only for CLIENT, unlike Forge, which compares with the real running side.
     */
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == Dist.CLIENT) toRun.get().run();
    }
}
