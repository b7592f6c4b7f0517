// Stand-in for the Paper server API (stubs/), not the real one.
package org.bukkit.event.block;

/** What a player's interaction was. */
public enum Action { RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR }
