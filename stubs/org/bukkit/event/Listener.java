// Stand-in for the Paper server API (stubs/), not the real one.
package org.bukkit.event;

/** Marks a class whose EventHandler methods receive events. */
public interface Listener {}
