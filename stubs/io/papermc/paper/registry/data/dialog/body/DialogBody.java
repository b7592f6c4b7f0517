// Stand-in for the Paper server API (stubs/), not the real one.
package io.papermc.paper.registry.data.dialog.body;

import net.kyori.adventure.text.Component;

/** A dialog's text. */
public record DialogBody(Component contents, int width) {
    public static DialogBody plainMessage(Component contents, int width) { return new DialogBody(contents, width); }
}
