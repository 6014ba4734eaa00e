// Stand-in for Brigadier's argument node: parses the word into the context.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final ArgumentType<T> type;

    public RequiredArgumentBuilder(String name, ArgumentType<T> type) { super(name); this.type = type; }

    /**
     * Parses exactly one space-split word, whereas Brigadier argument types read from a
     * StringReader.
     */
    public boolean accepts(String word, CommandContext<S> context) throws CommandSyntaxException {
        context.arguments.put(name, type.parse(word));
        return true;
    }
}
