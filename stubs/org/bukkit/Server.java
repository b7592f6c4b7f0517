// Stand-in for the Paper server (stubs/), not the real one: loads this plug-in and plays one world.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Loads the plug-in that plugin.yml names, as Paper does, then plays one world from console lines (see README). */
public final class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final World world = new World("world");
    private final PrintStream out;
    private final CommandSender console;
    private Player player;

    public Server(File dataFolder, PrintStream out) throws Exception {
        this.out = out;
        console = new CommandSender("CONSOLE", out);
        console.setOp(true);
        Map<String, Object> description;
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        ((Map<?, ?>) description.get("commands")).keySet()
                .forEach(name -> commands.put((String) name, new PluginCommand()));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
                .getConstructor().newInstance();
        plugin.enable(this, dataFolder);
        execute("player steve");
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args.length > 0 ? args[0] : "target/server"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.execute(line);
            } catch (Exception exception) {
                System.out.println("Error: " + exception);
            }
        }
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

    /** Runs one console line, acting as the current player. */
    public void execute(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "" -> { }
            case "player" -> player = players.computeIfAbsent(words[1], name -> new Player(name, out));
            case "op" -> player.setOp(true);
            case "hold" -> player.getInventory().setItem(player.getInventory().getHeldItemSlot(), words.length < 3
                    ? null : new ItemStack(Material.valueOf(words[1].toUpperCase()), Integer.parseInt(words[2])));
            case "hand" -> player.sendMessage("Main hand: " + player.getInventory().getItemInMainHand());
            case "look" -> player.lookAt(words.length < 4 ? null : new Block(world,
                    Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
            case "use" -> {
                Block target = player.getTargetBlockExact(5);
                // Fires one event with the main hand only. A Paper server can fire a
                // PlayerInteractEvent for each hand of a click.
                pluginManager.callEvent(new PlayerInteractEvent(player,
                        target == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND, target));
            }
            case "click" -> player.click(Arrays.asList(words).subList(1, words.length));
            case "tab" -> {
                String[] typed = line.stripLeading().substring(4).split(" ", -1);
                player.sendMessage("Completions: " + getPluginCommand(typed[0])
                        .tabComplete(player, typed[0], Arrays.copyOfRange(typed, 1, typed.length)));
            }
            case "console" -> dispatch(console, line.trim().substring(7).trim());
            default -> dispatch(player, line.trim());
        }
    }

    private void dispatch(CommandSender sender, String line) {
        // Only a line that starts with a slash is looked up as a command, even one given through
        // "console". A Paper console accepts commands without the slash, and a player's line
        // without one is chat, not an unknown command.
        String[] words = line.substring(1).split(" +");
        PluginCommand command = line.startsWith("/") ? getPluginCommand(words[0]) : null;
        if (command == null) sender.sendMessage("Unknown command: " + line);
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
