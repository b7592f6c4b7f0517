// Stand-in for the Paper server API (stubs/), not the real one.
package org.bukkit.command;

/** A command, as its executor and tab completer receive it. */
public abstract class Command {}
