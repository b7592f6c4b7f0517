package games.dmg.spigotquestboard;

import java.util.Objects;
import java.util.UUID;

/** A quest board's location: its world and the block's coordinates. */
record BoardId(UUID worldId, int x, int y, int z) {
    BoardId {
        Objects.requireNonNull(worldId, "worldId");
    }
}
