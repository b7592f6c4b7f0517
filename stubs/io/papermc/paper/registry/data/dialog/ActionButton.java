// Stand-in for the Paper server API (stubs/), not the real one.
package io.papermc.paper.registry.data.dialog;

import io.papermc.paper.registry.data.dialog.action.DialogAction;

import net.kyori.adventure.text.Component;

/** A dialog button, its own builder; it keeps its label and action. */
public final class ActionButton {
    private final Component label;
    private DialogAction action;

    private ActionButton(Component label) { this.label = label; }

    public static ActionButton builder(Component label) { return new ActionButton(label); }

    public ActionButton tooltip(Component tooltip) { return this; }

    public ActionButton width(int width) { return this; }

    public ActionButton action(DialogAction action) {
        this.action = action;
        return this;
    }

    public ActionButton build() { return this; }

    public Component label() { return label; }

    public DialogAction action() { return action; }
}
