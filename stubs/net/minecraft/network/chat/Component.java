// Stand-in for Minecraft's chat component: literal or translated text, and its JSON form.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface Component extends FormattedText {
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, null, args); }

    static MutableComponent m_237113_(String text) { return new MutableComponent(null, text); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(key, null); }

    class Serializer {
        public static String m_130703_(Component component) {
            JsonObject json = new JsonObject();
            // Translation args are dropped here, unlike the game's serializer, which writes them
            // under "with".
            if (component instanceof MutableComponent c && c.key != null) json.addProperty("translate", c.key);
            else json.addProperty("text", component.getString());
            return json.toString();
        }

        public static Component fromJson(String text) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            return json.has("translate") ? m_237115_(json.get("translate").getAsString()) : m_237113_(json.get("text").getAsString());
        }
    }
}
