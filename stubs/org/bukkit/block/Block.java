// Stand-in for the Paper server API (stubs/), not the real one.
package org.bukkit.block;

import org.bukkit.World;

/** A block's place in a world. */
public record Block(World getWorld, int getX, int getY, int getZ) {}
