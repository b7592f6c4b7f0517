// Stand-in for the Paper server API (stubs/), not the real one.
package io.papermc.paper.registry.data.dialog.type;

import io.papermc.paper.registry.data.dialog.ActionButton;

/** A notice dialog, with its one button. */
public record DialogType(ActionButton button) {
    public static DialogType notice(ActionButton button) { return new DialogType(button); }
}
