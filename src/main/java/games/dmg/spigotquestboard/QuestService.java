/*
 * Holds the current quests in memory, loaded once from the repository when the service is built,
 * and answers reads from that copy. create builds a new state, saves it, and only then swaps it
 * in, so a failed save leaves the previous quests in place. Both methods synchronize on the
 * service, so a read never overlaps a swap.
 */
package games.dmg.spigotquestboard;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/** Thread-safe, persistent store of quests; the program's QuestBrowser. */
final class QuestService implements QuestBrowser {
    /**
     * Each quest expires seven days after the createdAt passed to create.
     */
    private static final Duration LIFETIME = Duration.ofDays(7);
    private final QuestRepository repository;
    private QuestState state;

    QuestService(QuestRepository repository) throws IOException {
        this.repository = Objects.requireNonNull(repository, "repository");
        this.state = repository.load();
    }

    synchronized Quest create(UUID issuerId, String issuerName, String material, int amount,
                              List<EscrowItem> reward, Instant createdAt) throws IOException {
        Quest quest = new Quest(UUID.randomUUID(), issuerId, issuerName, material, amount, reward,
                createdAt, createdAt.plus(LIFETIME));
        List<Quest> candidate = new ArrayList<>(state.quests());
        candidate.add(quest);
        QuestState saved = new QuestState(candidate);
        repository.save(saved);
        state = saved;
        return quest;
    }

    @Override
    public synchronized List<Quest> activeQuests(Instant now) {
        Objects.requireNonNull(now, "now");
        // A quest counts only while it is ACTIVE and now is strictly before its expiry. A quest
        // expiring exactly at now is already left out.
        return state.quests().stream()
                .filter(quest -> quest.status() == QuestStatus.ACTIVE && quest.expiresAt().isAfter(now))
                .toList();
    }
}
