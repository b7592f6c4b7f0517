// Stand-in for the Paper server API (stubs/), not the real one.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

/** The base of a plug-in's main class. */
public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;

    /** Called by the stand-in server on the instance it made: joins it to the server, then enables it. */
    public final void enable(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
        onEnable();
    }

    public void onEnable() {}

    public final Server getServer() { return server; }

    public final File getDataFolder() { return dataFolder; }

    /** The command that plugin.yml declares under this name; null when it declares none. */
    public final PluginCommand getCommand(String name) { return server.getPluginCommand(name); }
}
