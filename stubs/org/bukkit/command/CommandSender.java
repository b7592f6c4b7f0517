// Stand-in for the Paper server API (stubs/), not the real one.
package org.bukkit.command;

import java.io.PrintStream;

/** A player or the console; each message is printed after its receiver's name. */
public class CommandSender {
    private final String name;
    private final PrintStream out;
    private boolean op;

    public CommandSender(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() { return name; }

    /**
     * Bukkit shows the message without this name prefix.
     */
    public void sendMessage(String message) { out.println("[" + name + "] " + message); }

    /** Every permission of this plug-in defaults to operators. */
    public boolean hasPermission(String permission) { return op; }

    public void setOp(boolean op) { this.op = op; }
}
