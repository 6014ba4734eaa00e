// Stand-in for Brigadier's node builder: a requirement, children and a command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Brigadier builds separate nodes from its builders. Here the builder itself is the tree node and
 * matches input.
 */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final String name;
    public Predicate<S> requirement = source -> true;
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;

    protected ArgumentBuilder(String name) { this.name = name; }

    @SuppressWarnings("unchecked")
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return (T) this; }

    @SuppressWarnings("unchecked")
    public T then(ArgumentBuilder<S, ?> child) { children.add(child); return (T) this; }

    @SuppressWarnings("unchecked")
    public T executes(Command<S> command) { this.command = command; return (T) this; }

    public abstract boolean accepts(String word, CommandContext<S> context) throws CommandSyntaxException;
}
