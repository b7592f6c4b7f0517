package games.dmg.spigotquestboard;

import java.util.Objects;

import org.bukkit.block.Block;

/** A block registered as a quest board, with the name its world had then. */
record RegisteredBoard(BoardId id, String worldName) {
    RegisteredBoard {
        Objects.requireNonNull(id, "id");
        Objects.requireNonNull(worldName, "worldName");
    }

    static RegisteredBoard from(Block block) {
        Objects.requireNonNull(block, "block");
        return new RegisteredBoard(new BoardId(block.getWorld().getUID(), block.getX(), block.getY(), block.getZ()),
                block.getWorld().getName());
    }
}
