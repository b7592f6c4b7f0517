// Stand-in for the Paper server API (stubs/), not the real one.
package org.bukkit.inventory;

import java.nio.charset.StandardCharsets;

import org.bukkit.Material;

/** A stack of one material; its bytes hold the material and the amount. */
public final class ItemStack implements Cloneable {
    private final Material type;
    private final int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    @Override
    public ItemStack clone() { return new ItemStack(type, amount); }

    public byte[] serializeAsBytes() { return (type.name() + " " + amount).getBytes(StandardCharsets.UTF_8); }

    public static ItemStack deserializeBytes(byte[] bytes) {
        String[] parts = new String(bytes, StandardCharsets.UTF_8).split(" ");
        if (parts.length != 2) throw new IllegalArgumentException("Not a serialized item stack");
        return new ItemStack(Material.valueOf(parts[0]), Integer.parseInt(parts[1]));
    }

    @Override
    public String toString() { return amount + " × " + type; }
}
