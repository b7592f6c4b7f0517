// Stand-in for the Paper server API (stubs/), not the real one.
package org.bukkit.command;

import java.util.List;

/** Completes a command's last argument. */
public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
