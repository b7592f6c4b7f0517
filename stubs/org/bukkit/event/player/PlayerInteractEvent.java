// Stand-in for the Paper server API (stubs/), not the real one.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;

/** A player's click, with the block clicked (null in the air). */
public record PlayerInteractEvent(Player getPlayer, Action getAction, EquipmentSlot getHand, Block getClickedBlock) {}
