// Stand-in for the Paper server API (stubs/), not the real one.
package io.papermc.paper.dialog;

import io.papermc.paper.registry.data.dialog.DialogBase;
import io.papermc.paper.registry.data.dialog.type.DialogType;

import java.util.function.Consumer;

import net.kyori.adventure.dialog.DialogLike;

/** A dialog, its base and its type, as the factory's builder was given them. */
public record Dialog(DialogBase base, DialogType type) implements DialogLike {
    public static Dialog create(Consumer<Factory> value) {
        Builder builder = new Builder();
        value.accept(() -> builder);
        return new Dialog(builder.base, builder.type);
    }

    /** Gives the builder of a new dialog. */
    public interface Factory {
        Builder empty();
    }

    /** Takes a dialog's base and type. */
    public static final class Builder {
        private DialogBase base;
        private DialogType type;

        public Builder base(DialogBase base) {
            this.base = base;
            return this;
        }

        public Builder type(DialogType type) {
            this.type = type;
            return this;
        }
    }
}
