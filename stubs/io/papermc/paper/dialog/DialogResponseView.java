// Stand-in for the Paper server API (stubs/), not the real one.
package io.papermc.paper.dialog;

/** What the player typed into a dialog's inputs, by input key. */
public interface DialogResponseView {
    String getText(String key);
}
