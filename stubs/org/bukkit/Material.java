// Stand-in for the Paper server API (stubs/), not the real one.
package org.bukkit;

import java.util.Locale;

/** A few block and item materials. */
public enum Material {
    AIR(false), STONE(true), COBBLESTONE(true), DIRT(true), GRASS_BLOCK(true), SAND(true), GLASS(true),
    OAK_LOG(true), OAK_PLANKS(true), IRON_BLOCK(true), GOLD_BLOCK(true), DIAMOND_BLOCK(true),
    DIAMOND(false), IRON_INGOT(false), STICK(false), EMERALD(false);

    private final boolean block;

    Material(boolean block) { this.block = block; }

    /** The material with this name, with or without the minecraft: namespace, in any case; null when none. */
    public static Material matchMaterial(String name) {
        String key = name.toUpperCase(Locale.ROOT).replaceFirst("^MINECRAFT:", "");
        for (Material material : values()) if (material.name().equals(key)) return material;
        return null;
    }

    public boolean isAir() { return this == AIR; }

    public boolean isBlock() { return block; }
}
