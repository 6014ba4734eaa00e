// Stand-in for Brigadier's parse and dispatch error.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Takes a plain message, unlike Brigadier's typed exceptions.
     */
    public CommandSyntaxException(String message) { super(message); }
}
