/*
 * Drives the plug-in through console lines run on a Server over a temporary folder and checks what
 * they print, then calls the services, repositories and records directly. The run helper starts
 * the server on first use, so setting the server field to null makes the next run start another
 * one over the same folder, which is how a restart is checked. Each run clears the shared buffer
 * first, so its result holds only what its own lines printed. Saves that fail are simulated with
 * repositories whose save always throws.
 */
package games.dmg.spigotquestboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs, through the plug-in as the stand-in server loads it, then the rules they rest on. */
class SpigotQuestBoardTest {
    /**
     * A fixed instant, so the expiry and remaining-time checks do not depend on the clock.
     */
    private static final Instant NOW = Instant.parse("2026-01-01T00:00:00Z");
    @TempDir
    Path folder;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Server server;

    /** Runs console lines on the server (started on first use) and gives what they printed. */
    private String run(String... lines) throws Exception {
        // Autoflush is on, so every message is already in the buffer when run reads it back.
        if (server == null) server = new Server(folder.toFile(), new PrintStream(printed, true, StandardCharsets.UTF_8));
        printed.reset();
        for (String line : lines) server.execute(line);
        return printed.toString(StandardCharsets.UTF_8);
    }

    @Test
    void adminCreatesABoardOnce() throws Exception {
        // Without op, hasPermission returns false for every permission, so the first createboard
        // must be refused.
        assertTrue(run("look 1 64 1", "/questadmin createboard").contains("You do not have permission"));
        // Exact equality checks that the second createboard on the same block is rejected and that
        // nothing else is printed.
        assertEquals("[steve] Quest board created.\n[steve] That block is already a quest board.\n",
                run("op", "/questadmin createboard", "/questadmin createboard"));
    }

    @Test
    void boardDialogListsQuestsAndCreatesOne() throws Exception {
        run("op", "look 1 64 1", "/questadmin createboard");
        // Using anything other than the registered board must print nothing at all.
        assertEquals("", run("look 2 64 2", "use", "look", "use"));
        assertTrue(run("look 1 64 1", "use").contains("ACTIVE QUESTS\nNo active quests.\n"));
        // Player.click types its values into the dialog inputs in order, here the material and
        // then the quantity.
        String out = run("hold diamond 5", "click stone 16", "hand", "use");
        // An emptied slot reads as 0 × AIR, which shows that the whole held stack was taken.
        assertTrue(out.contains("created. Your exact held stack is now escrowed.\n[steve] Main hand: 0 × AIR"), out);
        assertTrue(out.contains("ACTIVE QUESTS\n") && out.contains(" — 16 × STONE | Reward: 5 × DIAMOND"), out);
    }

    @Test
    void commandEscrowsTheHeldStackForABlockOnly() throws Exception {
        // DIAMOND is declared as not a block, so the request is refused and all five diamonds stay
        // in hand.
        assertTrue(run("hold diamond 5", "/quests create diamond 3", "hand")
                .contains("Requested material must be a valid block\n[steve] Main hand: 5 × DIAMOND"));
        // A lower-case name with the minecraft: namespace is accepted, because matchMaterial
        // strips the namespace and upper-cases the name.
        String out = run("/quests create minecraft:oak_log 8", "hand", "/quests list");
        assertTrue(out.contains("Main hand: 0 × AIR") && out.contains(" — 8 × OAK_LOG | Reward: 5 × DIAMOND"), out);
    }

    @Test
    void listShowsOneLineAQuest() throws Exception {
        assertEquals("[CONSOLE] No active quests.\n", run("console /quests"));
        // The remaining time is 7d or a few seconds less, because the real clock moves on between
        // creating the quest and listing it.
        assertTrue(run("hold diamond 5", "/quests create stone 16", "console /quests list").matches(
                "(?s).*\\[CONSOLE] [0-9a-f-]{36} — 16 × STONE \\| Reward: 5 × DIAMOND \\(with exact item data\\)"
                        + " \\| Issuer: steve \\| Time remaining: (7d|6d 23h 59m 5\\ds)\n"));
    }

    @Test
    void tabCompletesBlocksQuantitiesAndOwnQuests() throws Exception {
        String out = run("tab quests create di", "tab quests create stone ", "hold diamond 1",
                "/quests create stone 1", "tab quests cancel ", "player alex", "tab quests cancel ");
        // For "di", DIAMOND is left out because it is not a block; a trailing space completes an
        // empty quantity.
        assertTrue(out.contains("[steve] Completions: [DIAMOND_BLOCK, DIRT]\n[steve] Completions: [1, 16, 32, 64]"));
        // Cancel offers only the sender's own quests: steve sees his one id and alex sees none.
        assertTrue(out.matches("(?s).*\\[steve] Completions: \\[[0-9a-f-]{36}]\n\\[alex] Completions: \\[]\n"), out);
    }

    @Test
    void restartKeepsBoardsAndQuests() throws Exception {
        run("op", "look 1 64 1", "/questadmin createboard", "hold diamond 5", "/quests create stone 16");
        server = null;
        String out = run("op", "look 1 64 1", "/questadmin createboard", "/quests");
        assertTrue(out.contains("already a quest board") && out.contains("16 × STONE | Reward: 5 × DIAMOND"), out);
    }

    @Test
    void failedCreationChangesNothing() throws Exception {
        run("op", "look 1 64 1", "/questadmin createboard");
        // A quantity that is not a number fails, and the held stack is left as it was.
        assertTrue(run("hold diamond 5", "use", "click stone lots", "hand")
                .endsWith("whole number.\n[steve] Main hand: 5 × DIAMOND\n"));
        // Save always throws, so create must throw and leave the held stack and the active list
        // unchanged.
        QuestService quests = new QuestService(new QuestRepository() {
            @Override public QuestState load() { return QuestState.empty(); }

            @Override public void save(QuestState state) throws IOException { throw new IOException("disk full"); }
        });
        Player player = new Player("steve", new PrintStream(OutputStream.nullOutputStream()));
        player.getInventory().setItem(0, new ItemStack(Material.DIAMOND, 5));
        QuestCreationController creator = new QuestCreationController(quests, new BukkitBlockMaterialCatalog(),
                new BukkitHeldRewardInventory());
        assertThrows(IOException.class, () -> creator.create(player, "stone", 1, NOW));
        assertEquals("5 × DIAMOND", player.getInventory().getItemInMainHand().toString());
        assertEquals(List.of(), quests.activeQuests(NOW));
        BoardRegistry boards = new BoardRegistry(new BoardRepository() {
            @Override public BoardState load() { return BoardState.empty(); }

            @Override public void save(BoardState state) throws IOException { throw new IOException("disk full"); }
        });
        BoardId board = new BoardId(UUID.randomUUID(), 1, 64, 1);
        // A board whose save failed must not be kept in memory.
        assertThrows(IOException.class, () -> boards.register(new RegisteredBoard(board, "world")));
        assertFalse(boards.contains(board));
    }

    @Test
    void startFailsOnDuplicatedOrUnreadableData() throws Exception {
        // The same world UUID and coordinates appear twice under different world names, so the two
        // lines differ as text but name one board.
        String board = UUID.randomUUID() + "\t1\t64\t1\t";
        Files.writeString(folder.resolve("boards.txt"), board + "world\n" + board + "old_world\n");
        // A load failure surfaces as UncheckedIOException when the server starts, and running no
        // lines is enough to start it.
        assertThrows(UncheckedIOException.class, this::run);
        Files.delete(folder.resolve("boards.txt"));
        // boards.txt is deleted first, so only the quest file can cause the second failure.
        Files.writeString(folder.resolve("quests.txt"), "not a quest\n");
        assertThrows(UncheckedIOException.class, this::run);
    }

    @Test
    void storedQuestsComeBackEqualAndAreListedUntilTheyExpire() throws IOException {
        Path file = folder.resolve("quests.txt");
        // One reward has no serialized data and one is built from a stack, so both forms must come
        // back from the file.
        Quest quest = new QuestService(new FileQuestRepository(file)).create(UUID.randomUUID(), "steve", "STONE", 16,
                List.of(new EscrowItem("DIAMOND", 5, null), EscrowItem.fromItemStack(new ItemStack(Material.STICK, 2))), NOW);
        QuestService reloaded = new QuestService(new FileQuestRepository(file));
        // This is 1 day, 2 minutes and 3.5 seconds before expiry; the expected "1d 2m 4s" shows
        // the half second counted as a whole fourth second.
        Instant before = quest.expiresAt().minus(Duration.parse("P1DT2M3.5S"));
        assertEquals(List.of(quest), reloaded.activeQuests(before));
        // At its expiry instant the quest is already no longer listed.
        assertEquals(List.of(), reloaded.activeQuests(quest.expiresAt()));
        assertTrue(QuestListingFormatter.format(quest, before).endsWith("Time remaining: 1d 2m 4s"));
    }

    @Test
    void escrowItemRoundTripsAndRefusesAMismatchedEnvelope() {
        EscrowItem item = EscrowItem.fromItemStack(new ItemStack(Material.DIAMOND, 5));
        assertEquals("5 × DIAMOND", item.toItemStack().toString());
        // The stored bytes say 5 but the amount field says 6, so rebuilding the stack must refuse
        // the mismatch.
        assertThrows(IllegalStateException.class, () -> new EscrowItem("DIAMOND", 6, item.serializedItem()).toItemStack());
    }
}
