// Stand-in for Minecraft's formatted text: anything that yields a plain string.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
