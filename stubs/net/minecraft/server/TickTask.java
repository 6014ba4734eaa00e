// Stand-in for Minecraft's queued server task: the game's server runs it as soon as it has time, whatever its tick.
package net.minecraft.server;

public class TickTask implements Runnable {
    private final int tick;
    private final Runnable runnable;

    public TickTask(int tick, Runnable runnable) {
        this.tick = tick;
        this.runnable = runnable;
    }

    public int m_136254_() { return tick; }

    public void run() { runnable.run(); }
}
