/*
 * Immutable snapshot of registered boards; the constructor copies the given set, so later changes
 * to the caller's set never show up here.
 */
package games.dmg.spigotquestboard;

import java.util.Objects;
import java.util.Set;

record BoardState(Set<RegisteredBoard> boards) {
    BoardState {
        boards = Set.copyOf(Objects.requireNonNull(boards, "boards"));
    }

    static BoardState empty() { return new BoardState(Set.of()); }
}
