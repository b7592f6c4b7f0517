/*
 * Handles /questadmin createboard, registering the block an administrator is looking at as a quest
 * board. Checks run in a fixed order: permission, argument form, sender type, then target block.
 * Each failing check replies with its own message and stops the command.
 */
package games.dmg.spigotquestboard;

import java.io.IOException;
import java.util.Objects;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

final class QuestAdminCommand implements CommandExecutor {
    private static final String PERMISSION = "spigotquestboard.admin";
    private final BoardRegistry registry;

    QuestAdminCommand(BoardRegistry registry) {
        this.registry = Objects.requireNonNull(registry, "registry");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission(PERMISSION)) {
            sender.sendMessage("You do not have permission to administer quest boards.");
            return true;
        }
        // Requires exactly one argument, compared case-insensitively, so CREATEBOARD also works.
        if (args.length != 1 || !"createboard".equalsIgnoreCase(args[0])) {
            sender.sendMessage("Usage: /questadmin createboard");
            return true;
        }
        if (!(sender instanceof Player player)) {
            sender.sendMessage("A player must target the quest board block.");
            return true;
        }
        // Looks up to five blocks along the player's line of sight; null means no block is in
        // range.
        Block target = player.getTargetBlockExact(5);
        if (target == null) {
            sender.sendMessage("Target a physical block within five blocks.");
            return true;
        }
        try {
            BoardRegistrationResult result = registry.register(RegisteredBoard.from(target));
            sender.sendMessage(result == BoardRegistrationResult.CREATED
                    ? "Quest board created."
                    : "That block is already a quest board.");
        } catch (IOException exception) {
            sender.sendMessage("The quest board could not be saved. No board was created.");
        }
        // Always returns true because every path has already sent its own message; returning false
        // would make Bukkit print the command's usage text as well.
        return true;
    }
}
