// Stand-in for Minecraft's pack entry: made only when its pack.mcmeta can be read.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonParser;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;

public class Pack {
    public final String id, description;
    public final Component title;
    public final PackType type;
    public final Position position;
    public final PackSource source;

    private Pack(String id, Component title, String description, PackType type, Position position, PackSource source) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.type = type;
        this.position = position;
        this.source = source;
    }

    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources, PackType type,
                                 Position position, PackSource source) {
        try {
            String meta = resources.m_247679_(id).getRootResource("pack.mcmeta");
            // The required flag is ignored and only the description is read, while the game also
            // reads pack_format.
            String description = JsonParser.parseString(meta).getAsJsonObject().getAsJsonObject("pack").get("description").getAsString();
            return new Pack(id, title, description, type, position, source);
        } catch (Exception e) {
            return null;
        }
    }

    public String toString() {
        return id + " \"" + title.getString() + "\" (" + description + ") " + position + " " + type + " " + source.name;
    }

    public interface ResourcesSupplier {
        PathPackResources m_247679_(String id);
    }

    public enum Position { TOP, BOTTOM }
}
