// Stand-in for the Paper server API (stubs/), not the real one.
package org.bukkit.inventory;

import org.bukkit.Material;

/** A player's slots; the held slot is the first. */
public final class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    public ItemStack getItemInMainHand() {
        ItemStack held = slots[getHeldItemSlot()];
        return held == null ? new ItemStack(Material.AIR, 0) : held;
    }

    public int getHeldItemSlot() { return 0; }

    public void clear(int slot) { slots[slot] = null; }

    public void setItem(int slot, ItemStack item) { slots[slot] = item; }
}
