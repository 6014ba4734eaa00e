// Stand-in for Minecraft's GUI drawing: fills and text on an image.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final Graphics2D graphics;

    public GuiGraphics(BufferedImage image) {
        graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public int m_280614_(Font font, Component text, int x, int y, int argb, boolean shadow) {
        if (shadow) {
            graphics.setColor(new Color((argb & 0xFCFCFC) >> 2 | argb & 0xFF000000, true));
            graphics.drawString(text.getString(), x + 1, y + 9);
        }
        graphics.setColor(new Color(argb, true));
        // Draws with AWT's monospaced font at baseline y+8, not with the game's bitmap font placed
        // by its top edge.
        graphics.drawString(text.getString(), x, y + 8);
        return x + font.m_92852_(text);
    }
}
