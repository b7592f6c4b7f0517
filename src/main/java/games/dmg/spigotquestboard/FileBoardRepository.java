/*
 * Loads and saves the registered boards through DataFile, one tab-separated line per board in the
 * order world UUID, x, y, z, world name. Load rebuilds a RegisteredBoard from each line and
 * collects them into a set.
 */
package games.dmg.spigotquestboard;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/** Stores the quest boards in a data-folder file, one board a line. */
final class FileBoardRepository implements BoardRepository {
    private final Path file;

    FileBoardRepository(Path file) {
        this.file = Objects.requireNonNull(file, "file");
    }

    @Override
    public BoardState load() throws IOException {
        // Set.copyOf drops duplicate lines. A line with fewer than five fields, or with a bad UUID
        // or number, throws, and DataFile reports that as unreadable data naming the file.
        return new BoardState(Set.copyOf(DataFile.read(file, fields -> new RegisteredBoard(new BoardId(
                UUID.fromString(fields[0]), Integer.parseInt(fields[1]), Integer.parseInt(fields[2]),
                Integer.parseInt(fields[3])), fields[4]))));
    }

    @Override
    public void save(BoardState state) throws IOException {
        DataFile.write(file, state.boards().stream().map(board -> String.join("\t", board.id().worldId().toString(),
                String.valueOf(board.id().x()), String.valueOf(board.id().y()), String.valueOf(board.id().z()),
                board.worldName())));
    }
}
