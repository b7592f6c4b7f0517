/*
 * Backs block-name lookup with Bukkit's Material enum, accepting only materials that are blocks
 * and not air.
 */
package games.dmg.spigotquestboard;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.bukkit.Material;

final class BukkitBlockMaterialCatalog implements BlockMaterialCatalog {
    @Override
    public Optional<String> normalizeBlock(String input) {
        Material material = Material.matchMaterial(input == null ? "" : input);
        if (material == null || material.isAir() || !material.isBlock()) return Optional.empty();
        return Optional.of(material.name());
    }

    @Override
    public List<String> suggest(String prefix) {
        // Names are compared in upper case, so "oak_" matches OAK_LOG; results are sorted and
        // capped at 100. A null prefix throws here, which the controller avoids by passing an
        // empty string.
        String normalizedPrefix = prefix.toUpperCase(Locale.ROOT);
        return Arrays.stream(Material.values())
                .filter(material -> material.isBlock() && !material.isAir())
                .map(Material::name)
                .filter(name -> name.startsWith(normalizedPrefix))
                .sorted()
                .limit(100)
                .toList();
    }
}
