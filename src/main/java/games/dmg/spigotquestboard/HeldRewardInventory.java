package games.dmg.spigotquestboard;

import org.bukkit.entity.Player;

interface HeldRewardInventory {
    RemovedReward remove(Player player);

    interface RemovedReward {
        EscrowItem item();

        /** Restores the exact removed stack; calling it more than once is a no-op. */
        void rollback();
    }
}
