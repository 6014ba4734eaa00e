// Stand-in for Brigadier's argument type: parses one word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /**
     * Brigadier's parse reads from a StringReader rather than taking a whole word.
     */
    T parse(String word) throws CommandSyntaxException;
}
