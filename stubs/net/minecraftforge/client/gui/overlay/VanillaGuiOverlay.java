// Stand-in for Forge's vanilla HUD overlays: some of them, in the order the GUI draws them, the player list last.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    VIGNETTE, HOTBAR, CROSSHAIR, PLAYER_HEALTH, EXPERIENCE_BAR, CHAT_PANEL, PLAYER_LIST;

    private final NamedGuiOverlay type = new NamedGuiOverlay();

    public NamedGuiOverlay type() { return type; }
}
