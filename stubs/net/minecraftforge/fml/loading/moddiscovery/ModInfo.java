// Stand-in for Forge's mod and mod file info: the mod id and the file it comes from.
package net.minecraftforge.fml.loading.moddiscovery;

import net.minecraftforge.forgespi.locating.IModFile;

public class ModInfo {
    private final String modId;
    private final IModFile file;

    public ModInfo(String modId, IModFile file) {
        this.modId = modId;
        this.file = file;
    }

    public String getModId() { return modId; }

    public IModFile getFile() { return file; }
}
