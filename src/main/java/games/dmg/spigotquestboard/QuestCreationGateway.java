/*
 * Declares quest creation for a player at a given instant, which may fail with IOException, plus
 * block-name suggestions for a typed prefix.
 */
package games.dmg.spigotquestboard;

import java.io.IOException;
import java.time.Instant;
import java.util.List;

import org.bukkit.entity.Player;

/** Boundary for creating quests through inventory escrow. */
interface QuestCreationGateway {
    Quest create(Player player, String requestedMaterial, int requestedAmount, Instant createdAt)
            throws IOException;

    List<String> suggestBlockMaterials(String prefix);
}
