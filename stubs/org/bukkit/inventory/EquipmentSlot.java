// Stand-in for the Paper server API (stubs/), not the real one.
package org.bukkit.inventory;

/** The hand an interaction comes from. */
public enum EquipmentSlot { HAND }
