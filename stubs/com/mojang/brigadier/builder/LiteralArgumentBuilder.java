// Stand-in for Brigadier's literal node: matches its own name.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

/**
 * The constructor is public here, while Brigadier's builder hides it behind a static literal
 * factory.
 */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public LiteralArgumentBuilder(String name) { super(name); }

    public boolean accepts(String word, CommandContext<S> context) { return name.equals(word); }
}
