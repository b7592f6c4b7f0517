// Stand-in for the Paper server API (stubs/), not the real one.
package io.papermc.paper.registry.data.dialog;

import io.papermc.paper.registry.data.dialog.body.DialogBody;
import io.papermc.paper.registry.data.dialog.input.DialogInput;

import java.util.List;

import net.kyori.adventure.text.Component;

/** A dialog's title, body and inputs; its own builder. */
public final class DialogBase {
    private final Component title;
    private List<DialogBody> body = List.of();
    private List<DialogInput> inputs = List.of();

    private DialogBase(Component title) { this.title = title; }

    public static DialogBase builder(Component title) { return new DialogBase(title); }

    public DialogBase externalTitle(Component externalTitle) { return this; }

    public DialogBase body(List<DialogBody> body) {
        this.body = List.copyOf(body);
        return this;
    }

    public DialogBase inputs(List<DialogInput> inputs) {
        this.inputs = List.copyOf(inputs);
        return this;
    }

    public DialogBase canCloseWithEscape(boolean canCloseWithEscape) { return this; }

    public DialogBase pause(boolean pause) { return this; }

    /** The stand-in server always closes the dialog after its button is pressed. */
    public DialogBase afterAction(DialogAfterAction afterAction) { return this; }

    public DialogBase build() { return this; }

    public Component title() { return title; }

    public List<DialogBody> body() { return body; }

    public List<DialogInput> inputs() { return inputs; }

    /** What happens to the dialog after an action. */
    public enum DialogAfterAction { CLOSE }
}
