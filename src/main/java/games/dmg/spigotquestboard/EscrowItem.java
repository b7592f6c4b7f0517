/*
 * Records one escrowed reward stack as a material name, an amount and, optionally, the whole stack
 * serialized to Base64, so the exact item and its metadata can be rebuilt later. fromItemStack
 * captures a stack, and toItemStack restores it and checks that it still matches the recorded
 * material and amount.
 */
package games.dmg.spigotquestboard;

import java.util.Base64;
import java.util.Locale;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

record EscrowItem(String material, int amount, String serializedItem) {
    EscrowItem {
        Objects.requireNonNull(material, "material");
        // The material is normalized before it is validated, so " stone " is stored as STONE.
        material = material.trim().toUpperCase(Locale.ROOT);
        if (material.isEmpty() || "AIR".equals(material))
            throw new IllegalArgumentException("Invalid escrow material: " + material);
        if (amount <= 0) throw new IllegalArgumentException("Escrow amount must be positive");
        if (serializedItem != null && serializedItem.isBlank())
            throw new IllegalArgumentException("Serialized item must not be blank");
    }

    static EscrowItem fromItemStack(ItemStack stack) {
        Objects.requireNonNull(stack, "stack");
        if (stack.getType().isAir() || stack.getAmount() <= 0)
            throw new IllegalArgumentException("Reward stack must not be empty");
        ItemStack snapshot = stack.clone();
        return new EscrowItem(snapshot.getType().name(), snapshot.getAmount(),
                Base64.getEncoder().encodeToString(snapshot.serializeAsBytes()));
    }

    ItemStack toItemStack() {
        // Without serialized data only a plain stack of the material is rebuilt; a name that
        // matchMaterial cannot resolve throws NullPointerException.
        if (serializedItem == null)
            return new ItemStack(Objects.requireNonNull(Material.matchMaterial(material)), amount);
        ItemStack stack;
        try {
            stack = ItemStack.deserializeBytes(Base64.getDecoder().decode(serializedItem));
        } catch (IllegalArgumentException exception) {
            throw new IllegalStateException("Invalid serialized escrow item", exception);
        }
        // Rejects serialized bytes that decode to a different item or amount than the envelope
        // records.
        if (!stack.getType().name().equals(material) || stack.getAmount() != amount)
            throw new IllegalStateException("Serialized escrow item does not match its envelope");
        return stack;
    }
}
