// Stand-in for Minecraft's language table: en_us.json of every loaded mod.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Map<String, String> TABLE = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static void load(String namespace) {
        InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        // Only the en_us files of loaded mods go in, and a later namespace overwrites an earlier
        // one's keys.
        if (in != null) TABLE.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
    }

    public static String get(String key) { return TABLE.getOrDefault(key, key); }
}
