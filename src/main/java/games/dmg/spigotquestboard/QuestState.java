/*
 * Wraps an unmodifiable copy of the quest list, so the caller's later changes don't reach it; null
 * elements throw.
 */
package games.dmg.spigotquestboard;

import java.util.List;
import java.util.Objects;

/** The stored quests, in creation order. */
record QuestState(List<Quest> quests) {
    QuestState {
        quests = List.copyOf(Objects.requireNonNull(quests, "quests"));
    }

    static QuestState empty() { return new QuestState(List.of()); }
}
