/*
 * Loads and saves the whole quest state; either call may throw IOException.
 */
package games.dmg.spigotquestboard;

import java.io.IOException;

interface QuestRepository {
    QuestState load() throws IOException;

    void save(QuestState state) throws IOException;
}
