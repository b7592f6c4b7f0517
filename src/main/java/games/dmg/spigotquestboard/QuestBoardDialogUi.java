/*
 * Shows players a Paper dialog that lists active quests and collects a request for a new one, then
 * turns the button click into a call to the quest-creation gateway. open builds the dialog with a
 * listing taken when it opens. The Create button's callback reads the two text inputs by key and
 * passes them to submit. submit parses the quantity, calls the gateway with the clock's current
 * instant and reports the outcome as a chat message. The injected clock supplies both the listing
 * time and the creation time.
 */
package games.dmg.spigotquestboard;

import io.papermc.paper.dialog.Dialog;
import io.papermc.paper.registry.data.dialog.ActionButton;
import io.papermc.paper.registry.data.dialog.DialogBase;
import io.papermc.paper.registry.data.dialog.action.DialogAction;
import io.papermc.paper.registry.data.dialog.body.DialogBody;
import io.papermc.paper.registry.data.dialog.input.DialogInput;
import io.papermc.paper.registry.data.dialog.type.DialogType;

import java.io.IOException;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Objects;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.event.ClickCallback;

import org.bukkit.entity.Player;

final class QuestBoardDialogUi implements QuestBoardUi {
    private final QuestCreationGateway creator;
    private final QuestBrowser browser;
    private final Clock clock;

    QuestBoardDialogUi(QuestCreationGateway creator, QuestBrowser browser, Clock clock) {
        this.creator = Objects.requireNonNull(creator, "creator");
        this.browser = Objects.requireNonNull(browser, "browser");
        this.clock = Objects.requireNonNull(clock, "clock");
    }

    @Override
    public void open(Player player) {
        ActionButton create = ActionButton.builder(Component.text("Create quest"))
                .tooltip(Component.text("Escrow your held stack and publish this quest"))
                .width(150)
                .action(DialogAction.customClick((response, audience) -> {
                            // Responses from an audience that is not a player are ignored.
                            if (audience instanceof Player respondingPlayer) {
                                // These keys must match the keys of the text inputs declared in
                                // the dialog base.
                                submit(respondingPlayer,
                                        response.getText("requested_material"),
                                        response.getText("requested_quantity"));
                            }
                        },
                        ClickCallback.Options.builder().uses(1).lifetime(Duration.ofMinutes(10)).build()))
                .build();
        // The listing is computed once here, so an open dialog does not refresh as quests are
        // created or expire.
        String listing = listingText();
        // The quantity input allows ten characters, enough for values beyond int range such as
        // 9999999999, which submit rejects through NumberFormatException.
        DialogBase base = DialogBase.builder(Component.text("Quest Board"))
                .externalTitle(Component.text("Quest Board — Active quests and create"))
                .body(List.of(DialogBody.plainMessage(Component.text(
                        "ACTIVE QUESTS\n" + listing
                                + "\n\nCREATE A QUEST\nHold the reward in your main hand. The entire exact stack, including all item metadata, will be removed and held in escrow only if this quest saves successfully."), 800)))
                .inputs(List.of(
                        DialogInput.text("requested_material", Component.text("Requested block"))
                                .initial("")
                                .maxLength(64)
                                .build(),
                        DialogInput.text("requested_quantity", Component.text("Quantity"))
                                .initial("64")
                                .maxLength(10)
                                .build()))
                .canCloseWithEscape(true)
                .pause(false)
                .afterAction(DialogBase.DialogAfterAction.CLOSE)
                .build();
        player.showDialog(Dialog.create(factory -> factory.empty()
                .base(base)
                .type(DialogType.notice(create))));
    }

    String listingText() {
        Instant now = clock.instant();
        return QuestListingFormatter.formatAll(browser.activeQuests(now), now);
    }

    void submit(Player player, String material, String quantityText) {
        int quantity;
        try {
            // A null response becomes an empty string and fails to parse like any other
            // non-number; zero or negative values parse here and are left for creation to reject.
            quantity = Integer.parseInt(quantityText == null ? "" : quantityText.trim());
        } catch (NumberFormatException exception) {
            player.sendMessage("Quest quantity must be a positive whole number.");
            return;
        }
        try {
            Quest quest = creator.create(player, material, quantity, clock.instant());
            player.sendMessage("Quest " + quest.id() + " created. Your exact held stack is now escrowed.");
        } catch (IllegalArgumentException exception) {
            player.sendMessage(exception.getMessage());
        } catch (IOException exception) {
            player.sendMessage("The quest could not be saved. Your held reward was restored.");
        }
    }
}
