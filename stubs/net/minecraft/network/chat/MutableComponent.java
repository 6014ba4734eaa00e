// Stand-in for Minecraft's mutable component: the text is translated through the lang files when read.
package net.minecraft.network.chat;

import java.util.IllegalFormatException;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    final String key, text;
    private final Object[] args;

    MutableComponent(String key, String text, Object... args) { this.key = key; this.text = text; this.args = args; }

    public String getString() {
        if (text != null) return text;
        try {
            // The game fills placeholders with its own %s-style parser rather than String.format.
            return String.format(Language.get(key), args);
        } catch (IllegalFormatException e) {
            return Language.get(key);
        }
    }

    public String toString() { return getString(); }
}
