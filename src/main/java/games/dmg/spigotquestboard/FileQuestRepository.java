/*
 * Loads and saves quests through DataFile, one tab-separated line per quest: eight fixed fields,
 * then three fields for each reward item. parse reads fields by position, so it and format must
 * keep the same field order.
 */
package games.dmg.spigotquestboard;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/** Stores the quests in a data-folder file, one quest a line, its reward items last. */
final class FileQuestRepository implements QuestRepository {
    private final Path file;

    FileQuestRepository(Path file) {
        this.file = Objects.requireNonNull(file, "file");
    }

    @Override
    public QuestState load() throws IOException {
        return new QuestState(DataFile.read(file, FileQuestRepository::parse));
    }

    @Override
    public void save(QuestState state) throws IOException {
        DataFile.write(file, state.quests().stream().map(FileQuestRepository::format));
    }

    private static Quest parse(String[] fields) {
        List<EscrowItem> reward = new ArrayList<>();
        // Reward items start at field 8, in groups of material, amount and serialized item. A line
        // of 14 fields gives two items, read from fields 8 and 11. An incomplete trailing group
        // indexes past the array, and DataFile turns that into an unreadable-data error.
        for (int i = 8; i < fields.length; i += 3)
            reward.add(new EscrowItem(fields[i], Integer.parseInt(fields[i + 1]),
                    fields[i + 2].isEmpty() ? null : fields[i + 2]));
        // Status is read back by its enum constant name, so renaming a QuestStatus constant makes
        // lines written earlier fail to load.
        return new Quest(UUID.fromString(fields[0]), UUID.fromString(fields[1]), fields[2], fields[3],
                Integer.parseInt(fields[4]), reward, Instant.parse(fields[5]), Instant.parse(fields[6]),
                QuestStatus.valueOf(fields[7]));
    }

    private static String format(Quest quest) {
        StringBuilder line = new StringBuilder(String.join("\t", quest.id().toString(), quest.issuerId().toString(),
                quest.issuerName(), quest.requestedMaterial(), String.valueOf(quest.requestedAmount()),
                quest.createdAt().toString(), quest.expiresAt().toString(), quest.status().name()));
        // A null serialized item is written as an empty field, which parse reads back as null. A
        // quest with no reward is only the eight fixed fields.
        for (EscrowItem item : quest.reward())
            line.append('\t').append(item.material()).append('\t').append(item.amount())
                    .append('\t').append(Objects.toString(item.serializedItem(), ""));
        return line.toString();
    }
}
