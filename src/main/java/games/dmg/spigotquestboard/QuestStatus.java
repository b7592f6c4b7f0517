package games.dmg.spigotquestboard;

/** Where a quest stands; only active quests are listed. */
enum QuestStatus { ACTIVE }
