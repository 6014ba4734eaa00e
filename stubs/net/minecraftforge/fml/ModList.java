// Stand-in for Forge's mod list: minecraft, forge and the mods of META-INF/mods.toml on the class path.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public class ModList {
    private static ModList instance;
    private final List<ModInfo> mods = new ArrayList<>(List.of(new ModInfo("minecraft", null), new ModInfo("forge", null)));

    /**
     * Gives null until load() runs, unlike Forge, where the loader fills the list before mods are
     * built.
     */
    public static ModList get() { return instance; }

    public static ModList load() throws IOException, URISyntaxException {
        instance = new ModList();
        for (URL url : Collections.list(ModList.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            for (String table : Files.readString(Path.of(url.toURI())).split("\\[\\[")) {
                Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(table);
                if (table.startsWith("mods]]") && id.find()) instance.mods.add(new ModInfo(id.group(1), path -> root.resolve(String.join("/", path))));
            }
        }
        return instance;
    }

    public List<ModInfo> getMods() { return mods; }

    public ModInfo getModFileById(String modId) {
        return mods.stream().filter(mod -> mod.getModId().equals(modId)).findFirst().orElse(null);
    }
}
