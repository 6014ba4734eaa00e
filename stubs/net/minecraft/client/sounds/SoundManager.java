// Stand-in for Minecraft's sound manager: prints each sound with the file sounds.json names for it.
package net.minecraft.client.sounds;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundManager {
    private final Map<String, JsonObject> definitions = new HashMap<>();

    public void play(SoundEvent sound, double x, double y, double z, float volume, float pitch) {
        System.out.printf("[sound] %s at %.1f %.1f %.1f %.1f %.1f -> %s%n", sound.getLocation(), x, y, z, volume, pitch, file(sound.getLocation()));
    }

    public void m_120405_() { System.out.println("[stop sounds]"); }

    private String file(ResourceLocation id) {
        JsonObject event = definitions.computeIfAbsent(id.getNamespace(), namespace -> {
            InputStream in = SoundManager.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/sounds.json");
            return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }).getAsJsonObject(id.getPath());
        if (event == null) return "missing";
        // Takes the first entry as a plain name, while the game picks among entries by weight and
        // also accepts objects with a name field.
        ResourceLocation name = new ResourceLocation(event.getAsJsonArray("sounds").get(0).getAsString());
        String path = "assets/" + name.getNamespace() + "/sounds/" + name.getPath() + ".ogg";
        return SoundManager.class.getClassLoader().getResource(path) != null ? path : "missing " + path;
    }
}
