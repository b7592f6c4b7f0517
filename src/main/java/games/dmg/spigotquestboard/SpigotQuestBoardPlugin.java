/*
 * Builds the plug-in's objects when it is enabled. Files in the data folder back a BoardRegistry
 * and a QuestService. One QuestCreationController is shared by the quests command and the board
 * dialog UI. The plug-in itself listens for interactions, and a main-hand right-click on a
 * registered block opens the board UI for that player. Listener registration comes last in
 * onEnable, so the handler never sees its fields unset.
 */
package games.dmg.spigotquestboard;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Clock;
import java.util.Objects;

import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.java.JavaPlugin;

/** The plug-in: loads boards and quests from the data folder, registers the commands and opens boards. */
public final class SpigotQuestBoardPlugin extends JavaPlugin implements Listener {
    private BoardRegistry boards;
    private QuestBoardUi boardUi;

    @Override
    public void onEnable() {
        Clock clock = Clock.systemUTC();
        QuestService quests;
        try {
            boards = new BoardRegistry(new FileBoardRepository(getDataFolder().toPath().resolve("boards.txt")));
            quests = new QuestService(new FileQuestRepository(getDataFolder().toPath().resolve("quests.txt")));
        } catch (IOException exception) {
            // A load failure is rethrown unchecked, so onEnable stops instead of going on without
            // boards or quests.
            throw new UncheckedIOException(exception);
        }
        QuestCreationController creator = new QuestCreationController(quests, new BukkitBlockMaterialCatalog(),
                new BukkitHeldRewardInventory());
        QuestCommand questCommand = new QuestCommand(creator, quests, clock);
        // Fails with the command's name if plugin.yml declares no such command.
        PluginCommand command = Objects.requireNonNull(getCommand("quests"), "quests");
        command.setExecutor(questCommand);
        command.setTabCompleter(questCommand);
        Objects.requireNonNull(getCommand("questadmin"), "questadmin").setExecutor(new QuestAdminCommand(boards));
        boardUi = new QuestBoardDialogUi(creator, quests, clock);
        getServer().getPluginManager().registerEvents(this, this);
    }

    /** A right-click with the main hand on a registered board opens it. */
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // The action is tested before getClickedBlock is used. A right-click on air carries no
        // block and never reaches RegisteredBoard.from. The hand test keeps an off-hand event for
        // the same click from opening the board a second time.
        if (event.getHand() == EquipmentSlot.HAND && event.getAction() == Action.RIGHT_CLICK_BLOCK
                && boards.contains(RegisteredBoard.from(event.getClickedBlock()).id()))
            boardUi.open(event.getPlayer());
    }
}
