/*
 * Turns free text into a canonical block name and suggests block names for a prefix.
 */
package games.dmg.spigotquestboard;

import java.util.List;
import java.util.Optional;

interface BlockMaterialCatalog {
    Optional<String> normalizeBlock(String input);

    List<String> suggest(String prefix);
}
