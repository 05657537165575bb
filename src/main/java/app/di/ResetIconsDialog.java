/*
 * Fills a SelectionSheet.Builder for the reset-individual-icons prompt: a message naming the given
 * icon items, plus three choices mapped to the ReplaceAction values RESET, KEEP and
 * ENABLE_ICON_ASSISTANT, each with its own icon.
 */
package app.di;

import dralalio.launcher.R;
import dralalio.launcher.dialog.IconItemLoader;
import dralalio.launcher.dialog.SurveyDialogs;
import dralalio.launcher.dialog.SelectionSheet;

import java.util.Collection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.DataRepository;

public final class ResetIconsDialog extends Lambda<Unit> implements Function1<SurveyDialogs.Builder, Unit> {

    public final Collection<?> items;

    @Override
    public final Unit invoke(SurveyDialogs.Builder builderObject) {
        SurveyDialogs.Builder receiver = builderObject;
        receiver.setTitleRes(R.string.reset_individual_icons_title);
        // IterableUtils.joinToString joins the items, with ValueSelector supplying each item's
        // text; the collection is read when invoke runs, so changes made after construction show
        // in the message.
        Object[] formatArgs = {CollectionsKt.joinToString(this.items, ", ", "", "", -1, "...", ValueSelector.INSTANCE)};
        receiver.addMessage(receiver.context.getString(R.string.reset_individual_icons_message, formatArgs), false);
        IconItemLoader icon = receiver.createIndexedItem(R.drawable.ic_replay_24dp);
        SurveyDialogs.Builder.addRadioItem$default(receiver, DataRepository.ReplaceAction.RESET, R.string.reset_individual_icons_button_reset, null, 0,
                icon, null, false, 220);
        icon = receiver.createIndexedItem(R.drawable.ic_done_24dp);
        SurveyDialogs.Builder.addRadioItem$default(receiver, DataRepository.ReplaceAction.KEEP, R.string.reset_individual_icons_button_keep, null, 0,
                icon, null, false, 220);
        icon = receiver.createIndexedItem(R.drawable.ic_pen_tool);
        // Only this choice passes a second string resource, the auto-restore summary, in place of
        // 0.
        SurveyDialogs.Builder.addRadioItem$default(receiver, DataRepository.ReplaceAction.ENABLE_ICON_ASSISTANT,
                R.string.reset_individual_icons_button_enable_icon_assistant, null,
                R.string.icon_assistant_feature_auto_restore_summary, icon, null, false, 212);
        return Unit.INSTANCE;
    }

    public ResetIconsDialog(Collection<?> collection) {
        super(1);
        this.items = collection;
    }
}
