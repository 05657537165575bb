/*
 * Configures the DialogBuilder passed in as its one argument with a title, a message and a single
 * button from string resources, then returns Unit. It keeps no state, so the shared INSTANCE can
 * be reused.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;

public final class ArcadeUnlockDialogAction extends Lambda implements Function1 {

    public static final ArcadeUnlockDialogAction INSTANCE = new ArcadeUnlockDialogAction();

    public ArcadeUnlockDialogAction() {
        // The 1 passed to Lambda is the function's arity, matching invoke's single parameter.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder dialogBuilder = (DialogBuilder) obj;
        dialogBuilder.setTitle(R.string.arcade_game_dialog_widget_stack_unlocked_title);
        DialogBuilder.Companion.setMessage(dialogBuilder, R.string.arcade_game_dialog_widget_stack_unlocked_text_alt, false, 6);
        DialogBuilder.Companion.addButton(dialogBuilder, R.string.arcade_game_dialog_widget_stack_unlocked_button, false, false, false, null, 62);
        return Unit.INSTANCE;
    }
}
