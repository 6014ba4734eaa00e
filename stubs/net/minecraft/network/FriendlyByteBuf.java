// Stand-in for Minecraft's packet buffer: a plain heap ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    /**
     * The game's FriendlyByteBuf wraps a ByteBuf it is given, while this one owns its own heap
     * buffer.
     */
    public FriendlyByteBuf() { super(ByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE); }
}
