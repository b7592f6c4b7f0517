// Stand-in for the Paper server API (stubs/), not the real one.
package io.papermc.paper.registry.data.dialog.action;

import io.papermc.paper.dialog.DialogResponseView;

import net.kyori.adventure.audience.Audience;

/** Called with the typed inputs and who pressed the button. */
public interface DialogActionCallback {
    void accept(DialogResponseView response, Audience audience);
}
