// Stand-in for the Paper server API (stubs/), not the real one.
package io.papermc.paper.registry.data.dialog.action;

import net.kyori.adventure.text.event.ClickCallback;

/** A button's action, a callback into the plug-in. */
public record DialogAction(DialogActionCallback callback, ClickCallback.Options options) {
    public static DialogAction customClick(DialogActionCallback callback, ClickCallback.Options options) {
        return new DialogAction(callback, options);
    }
}
