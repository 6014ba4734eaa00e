// Stand-in for Forge's mod list widget: one entry a mod, in the list its parent declares.
package net.minecraftforge.client.gui.widget;

import java.util.List;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public class ModListWidget extends AbstractSelectionList<ModListWidget.ModEntry> {
    public ModListWidget(List<ModInfo> mods) { mods.forEach(mod -> f_93385_.add(new ModEntry(mod))); }

    public List<String> ids() { return f_93385_.stream().map(entry -> entry.modInfo.getModId()).toList(); }

    public static class ModEntry {
        private final ModInfo modInfo;

        ModEntry(ModInfo modInfo) { this.modInfo = modInfo; }
    }
}
