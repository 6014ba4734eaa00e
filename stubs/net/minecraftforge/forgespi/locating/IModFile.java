// Stand-in for Forge's mod file: resolves paths inside it.
package net.minecraftforge.forgespi.locating;

import java.nio.file.Path;

public interface IModFile {
    Path findResource(String... path);
}
