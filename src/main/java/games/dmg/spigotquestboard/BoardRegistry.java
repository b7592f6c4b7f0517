/*
 * Keeps the quest-board locations in memory, loaded once from the repository at construction and
 * written back through it on each new registration. Every method synchronizes on the registry, and
 * the in-memory map is replaced only after a save succeeds, so callers never see a board that
 * failed to persist.
 */
package games.dmg.spigotquestboard;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Thread-safe, persistent index of registered quest-board locations. */
final class BoardRegistry {
    private final BoardRepository repository;
    /**
     * Immutable snapshot that register replaces wholesale and never edits in place.
     */
    private Map<BoardId, RegisteredBoard> boards;

    BoardRegistry(BoardRepository repository) throws IOException {
        this.repository = Objects.requireNonNull(repository, "repository");
        this.boards = index(repository.load());
    }

    synchronized BoardRegistrationResult register(RegisteredBoard board) throws IOException {
        Objects.requireNonNull(board, "board");
        if (boards.containsKey(board.id())) return BoardRegistrationResult.ALREADY_REGISTERED;
        Map<BoardId, RegisteredBoard> candidate = new LinkedHashMap<>(boards);
        candidate.put(board.id(), board);
        // The whole candidate set is saved before boards is reassigned, so an IOException leaves
        // the registry unchanged.
        repository.save(new BoardState(Set.copyOf(candidate.values())));
        boards = Map.copyOf(candidate);
        return BoardRegistrationResult.CREATED;
    }

    synchronized boolean contains(BoardId id) { return boards.containsKey(id); }

    synchronized int size() { return boards.size(); }

    private static Map<BoardId, RegisteredBoard> index(BoardState state) throws IOException {
        Map<BoardId, RegisteredBoard> indexed = new LinkedHashMap<>();
        for (RegisteredBoard board : state.boards()) {
            // Stored state with two boards under one id makes construction fail instead of
            // silently keeping the last one.
            if (indexed.put(board.id(), board) != null)
                throw new IOException("Duplicate quest board location: " + board.id());
        }
        return Map.copyOf(indexed);
    }
}
