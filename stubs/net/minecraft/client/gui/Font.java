// Stand-in for Minecraft's GUI font: 6 pixels a character.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    /**
     * Fixed six pixels per character; the game sums each glyph's advance.
     */
    public int m_92852_(FormattedText text) { return text.getString().length() * 6; }
}
