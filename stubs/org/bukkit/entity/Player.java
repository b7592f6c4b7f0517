// Stand-in for the Paper server API (stubs/), not the real one.
package org.bukkit.entity;

import io.papermc.paper.dialog.Dialog;
import io.papermc.paper.registry.data.dialog.input.DialogInput;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.dialog.DialogLike;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/** A player, the block it looks at and the dialog it was shown last. */
public final class Player extends CommandSender implements Audience {
    private final PlayerInventory inventory = new PlayerInventory();
    private Block target;
    private Dialog dialog;

    public Player(String name, PrintStream out) { super(name, out); }

    public PlayerInventory getInventory() { return inventory; }

    /** The same for the same name, as on a server in offline mode. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
    }

    /** The block looked at; the stand-in world has every such block in reach. */
    public Block getTargetBlockExact(int maxDistance) { return target; }

    public void lookAt(Block target) { this.target = target; }

    /** Prints the dialog's text, its inputs and its button. */
    @Override
    public void showDialog(DialogLike shown) {
        dialog = (Dialog) shown;
        StringBuilder text = new StringBuilder("Dialog: ").append(plain(dialog.base().title()));
        dialog.base().body().forEach(body -> text.append('\n').append(plain(body.contents())));
        for (DialogInput input : dialog.base().inputs())
            text.append("\n[").append(plain(input.label())).append(": ").append(input.initial()).append(']');
        sendMessage(text.append("\n<").append(plain(dialog.type().button().label())).append('>').toString());
    }

    /** Presses the button of the dialog shown last, with these values typed into its inputs in order; closes it. */
    public void click(List<String> values) {
        if (dialog == null) {
            sendMessage("No dialog is open.");
            return;
        }
        Map<String, String> typed = new HashMap<>();
        List<DialogInput> inputs = dialog.base().inputs();
        for (int i = 0; i < inputs.size(); i++)
            typed.put(inputs.get(i).key(), i < values.size() ? values.get(i) : inputs.get(i).initial());
        Dialog pressed = dialog;
        dialog = null;
        pressed.type().button().action().callback().accept(typed::get, this);
    }

    private static String plain(Component component) { return ((TextComponent) component).content(); }
}
