/*
 * Takes the player's main-hand stack out of their inventory for escrow and returns a handle that
 * can put it back. The stack is cloned before the slot is cleared, so both the escrow item and any
 * rollback work from that snapshot rather than the live ItemStack.
 */
package games.dmg.spigotquestboard;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

final class BukkitHeldRewardInventory implements HeldRewardInventory {
    @Override
    public RemovedReward remove(Player player) {
        PlayerInventory inventory = player.getInventory();
        ItemStack held = inventory.getItemInMainHand();
        if (held.getType().isAir() || held.getAmount() <= 0) {
            throw new IllegalArgumentException("Hold the reward stack in your main hand");
        }
        // The slot is captured before clearing so rollback returns the stack to the same hotbar
        // position.
        int slot = inventory.getHeldItemSlot();
        ItemStack snapshot = held.clone();
        EscrowItem escrow = EscrowItem.fromItemStack(snapshot);
        inventory.clear(slot);
        return new RemovedReward() {
            private boolean rolledBack;

            @Override public EscrowItem item() { return escrow; }

            @Override public void rollback() {
                if (rolledBack) return;
                inventory.setItem(slot, snapshot);
                rolledBack = true;
            }
        };
    }
}
