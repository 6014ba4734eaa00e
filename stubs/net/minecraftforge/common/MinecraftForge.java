// Stand-in for Forge's game event bus holder; the stand-in game gives it a fresh bus at each start.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static IEventBus EVENT_BUS = new IEventBus();
}
