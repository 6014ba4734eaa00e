// Stand-in for Minecraft's folder pack: reads files at the pack's root.
package net.minecraft.server.packs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class PathPackResources {
    private final Path root;

    /**
     * id and builtin are ignored by this stub.
     */
    public PathPackResources(String id, Path root, boolean builtin) { this.root = root; }

    public String getRootResource(String name) throws IOException { return Files.readString(root.resolve(name)); }
}
