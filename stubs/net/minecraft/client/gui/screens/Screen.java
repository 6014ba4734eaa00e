// Stand-in for Minecraft's GUI screen.
package net.minecraft.client.gui.screens;

/**
 * Empty: no title, widgets or rendering.
 */
public class Screen {
}
