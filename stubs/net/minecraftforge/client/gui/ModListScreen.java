// Stand-in for Forge's mod list screen.
package net.minecraftforge.client.gui;

import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.gui.widget.ModListWidget;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public class ModListScreen extends Screen {
    private final ModListWidget modList;

    /**
     * Takes the mod list directly; Forge's screen takes a parent screen and reads the loaded mods
     * itself.
     */
    public ModListScreen(List<ModInfo> mods) { modList = new ModListWidget(mods); }

    public List<String> listedIds() { return modList.ids(); }
}
