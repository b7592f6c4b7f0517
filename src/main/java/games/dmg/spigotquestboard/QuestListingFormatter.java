/*
 * Builds the text of the quest board listing, one line per quest joined by newlines. Each line
 * shows the quest's fields, its reward stacks and the time left until expiry.
 */
package games.dmg.spigotquestboard;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/** Formats the player-facing active-quest listing. */
final class QuestListingFormatter {
    private QuestListingFormatter() {}

    static String formatAll(List<Quest> quests, Instant now) {
        Objects.requireNonNull(quests, "quests");
        Objects.requireNonNull(now, "now");
        if (quests.isEmpty()) return "No active quests.";
        return quests.stream().map(quest -> format(quest, now))
                .collect(Collectors.joining("\n"));
    }

    static String format(Quest quest, Instant now) {
        Objects.requireNonNull(quest, "quest");
        Objects.requireNonNull(now, "now");
        // A quest counts as expired once now is at or past expiresAt; callers must first filter to
        // active, unexpired quests, or the whole listing fails.
        if (quest.status() != QuestStatus.ACTIVE || !now.isBefore(quest.expiresAt())) {
            throw new IllegalArgumentException("Only active, unexpired quests can be listed");
        }
        String reward = quest.reward().stream()
                .map(QuestListingFormatter::formatReward)
                .collect(Collectors.joining(" + "));
        return quest.id()
                + " — " + quest.requestedAmount() + " × " + quest.requestedMaterial()
                + " | Reward: " + reward
                + " | Issuer: " + quest.issuerName()
                + " | Time remaining: " + formatRemaining(now, quest.expiresAt());
    }

    private static String formatReward(EscrowItem item) {
        return item.amount() + " × " + item.material()
                + (item.serializedItem() == null ? "" : " (with exact item data)");
    }

    private static String formatRemaining(Instant now, Instant expiresAt) {
        Duration duration = Duration.between(now, expiresAt);
        // Partial seconds round up, so a quest with 0.2s left shows 1s rather than nothing.
        // Example: 90061.2s left becomes 90062, which splits into 1d 1h 1m 2s.
        long seconds = duration.getSeconds() + (duration.getNano() == 0 ? 0 : 1);
        long days = seconds / 86_400;
        long hours = (seconds % 86_400) / 3_600;
        long minutes = (seconds % 3_600) / 60;
        long remainingSeconds = seconds % 60;
        StringBuilder result = new StringBuilder();
        appendUnit(result, days, "d");
        appendUnit(result, hours, "h");
        appendUnit(result, minutes, "m");
        appendUnit(result, remainingSeconds, "s");
        return result.toString();
    }

    private static void appendUnit(StringBuilder result, long amount, String unit) {
        // Zero units are never printed, so one day and five minutes reads 1d 5m. The unexpired
        // check guarantees at least one second, so the result is never empty.
        if (amount == 0 && !result.isEmpty()) return;
        if (amount > 0) {
            if (!result.isEmpty()) result.append(' ');
            result.append(amount).append(unit);
        }
    }
}
