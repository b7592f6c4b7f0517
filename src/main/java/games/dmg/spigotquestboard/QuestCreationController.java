/*
 * Creates a quest by validating the request, taking the player's held reward out of the inventory
 * and asking the quest service to store the quest, and undoes the removal if storing fails. It
 * also serves block-name completions from the material catalog.
 */
package games.dmg.spigotquestboard;

import java.io.IOException;
import java.time.Instant;
import java.util.List;
import java.util.Objects;

import org.bukkit.entity.Player;

final class QuestCreationController implements QuestCreationGateway {
    private final QuestService quests;
    private final BlockMaterialCatalog materials;
    private final HeldRewardInventory rewards;

    QuestCreationController(QuestService quests, BlockMaterialCatalog materials, HeldRewardInventory rewards) {
        this.quests = Objects.requireNonNull(quests, "quests");
        this.materials = Objects.requireNonNull(materials, "materials");
        this.rewards = Objects.requireNonNull(rewards, "rewards");
    }

    @Override
    public Quest create(Player player, String requestedMaterial, int requestedAmount, Instant createdAt)
            throws IOException {
        Objects.requireNonNull(player, "player");
        // Both checks run before the reward is removed, so bad input never touches the player's
        // inventory.
        if (requestedAmount <= 0) throw new IllegalArgumentException("Requested quantity must be positive");
        String material = materials.normalizeBlock(requestedMaterial)
                .orElseThrow(() -> new IllegalArgumentException("Requested material must be a valid block"));
        HeldRewardInventory.RemovedReward removed = rewards.remove(player);
        try {
            return quests.create(player.getUniqueId(), player.getName(), material, requestedAmount,
                    List.of(removed.item()), createdAt);
        } catch (IOException | RuntimeException exception) {
            removed.rollback();
            throw exception;
        }
    }

    @Override
    public List<String> suggestBlockMaterials(String prefix) {
        return materials.suggest(prefix == null ? "" : prefix);
    }
}
