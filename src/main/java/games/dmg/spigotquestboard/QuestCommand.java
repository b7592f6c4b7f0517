/*
 * Handles the /quests command and its tab completion. With no arguments or a single "list", it
 * prints every active quest; "create <block> <quantity>" from a player hands off to the gateway.
 * Every onCommand branch returns true, so Bukkit never prints its own usage line, and errors reach
 * the sender as messages instead.
 */
package games.dmg.spigotquestboard;

import java.io.IOException;
import java.time.Clock;
import java.time.Instant;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Slash command for listing and creating quests; creation delegates to the creation gateway,
 * which escrows the held reward and rolls it back if the quest cannot be saved.
 */
final class QuestCommand implements CommandExecutor, TabCompleter {
    private static final List<String> QUANTITIES = List.of("1", "16", "32", "64");
    private final QuestCreationGateway creator;
    private final QuestBrowser browser;
    private final Clock clock;

    QuestCommand(QuestCreationGateway creator, QuestBrowser browser, Clock clock) {
        this.creator = Objects.requireNonNull(creator, "creator");
        this.browser = Objects.requireNonNull(browser, "browser");
        this.clock = Objects.requireNonNull(clock, "clock");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // "list" is matched in any case, but "list" followed by extra arguments falls through to
        // the usage text.
        if (args.length == 0 || (args.length == 1 && "list".equalsIgnoreCase(args[0]))) {
            Instant now = clock.instant();
            sender.sendMessage(QuestListingFormatter.formatAll(browser.activeQuests(now), now));
            return true;
        }
        // Anything other than exactly three arguments led by "create" shows usage; for example,
        // "/quests create stone" has only two arguments.
        if (args.length != 3 || !"create".equalsIgnoreCase(args[0])) {
            usage(sender);
            return true;
        }
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can create quests with inventory rewards.");
            return true;
        }
        // parseInt accepts a sign, so "-5" parses; only text such as "ten" reaches the message
        // below.
        int quantity;
        try {
            quantity = Integer.parseInt(args[2]);
        } catch (NumberFormatException exception) {
            sender.sendMessage("Quest quantity must be a positive whole number.");
            return true;
        }
        try {
            // Validation failures arrive as IllegalArgumentException and their text is shown as
            // is, so those messages must read well to players.
            Quest quest = creator.create(player, args[1], quantity, clock.instant());
            sender.sendMessage("Quest " + quest.id() + " created. Your exact held stack is now escrowed.");
        } catch (IllegalArgumentException exception) {
            sender.sendMessage(exception.getMessage());
        } catch (IOException exception) {
            sender.sendMessage("The quest could not be saved. Your held reward was restored.");
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Returning an empty list rather than null keeps Bukkit from falling back to suggesting
        // player names.
        if (!(sender instanceof Player player)) return List.of();
        if (args.length == 1) return startsWith(List.of("create", "list"), args[0]);
        if (args.length == 2 && "create".equalsIgnoreCase(args[0]))
            return creator.suggestBlockMaterials(args[1]);
        if (args.length == 3 && "create".equalsIgnoreCase(args[0])) return startsWith(QUANTITIES, args[2]);
        if (args.length == 2 && "complete".equalsIgnoreCase(args[0]))
            return startsWith(browser.completableQuestIds(clock.instant()), args[1]);
        // Cancel suggestions are limited to quests whose issuer UUID matches this player; complete
        // offers every active quest id.
        if (args.length == 2 && "cancel".equalsIgnoreCase(args[0]))
            return startsWith(browser.cancellableQuestIds(player.getUniqueId(), clock.instant()), args[1]);
        return List.of();
    }

    /**
     * Case-insensitive prefix filter that uses Locale.ROOT so results don't depend on the server
     * locale; "CR" keeps "create", and an empty prefix keeps all candidates.
     */
    private static List<String> startsWith(List<String> candidates, String prefix) {
        String normalized = prefix.toLowerCase(Locale.ROOT);
        return candidates.stream()
                .filter(candidate -> candidate.toLowerCase(Locale.ROOT).startsWith(normalized))
                .toList();
    }

    private static void usage(CommandSender sender) {
        sender.sendMessage("Usage: /quests [list] | /quests create <block> <quantity>");
        sender.sendMessage("Hold the entire reward stack in your main hand; its exact metadata will be escrowed.");
    }
}
