package games.dmg.spigotquestboard;

import org.bukkit.entity.Player;

/** Opens the active-quests-and-create view for a player. */
interface QuestBoardUi {
    void open(Player player);
}
