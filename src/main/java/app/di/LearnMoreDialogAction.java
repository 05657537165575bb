/*
 * A Kotlin lambda that configures a DialogBuilder for a changelog entry. Title, message and
 * animation settings come from the ChangelogEntry, and then a learn-more button and a dismiss
 * button are added. The learn-more button runs a ChangelogOpenCoroutine with the entry, the
 * SoundStore and the onLearnMore callback. The dismiss button runs a DialogClickAction with
 * onDismiss and the entry.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;
import kotlin.Unit;

public final class LearnMoreDialogAction extends Lambda implements Function1 {

    public final ChangelogEntry config;
    public final SoundStore dialogInfo;
    public final Function1<ChangelogEntry, Unit> onLearnMore;
    public final Function1<ChangelogEntry, Unit> onDismiss;

    public LearnMoreDialogAction(ChangelogEntry config, SoundStore dialogInfo, Function1<? super ChangelogEntry, Unit> function1, Function1<? super ChangelogEntry, Unit> onDismiss) {
        super(1);
        this.config = config;
        this.dialogInfo = dialogInfo;
        // The parameters accept callbacks for any supertype of ChangelogEntry. The unchecked casts
        // narrow them to the exact type the fields declare.
        this.onLearnMore = (Function1<ChangelogEntry, Unit>) function1;
        this.onDismiss = (Function1<ChangelogEntry, Unit>) onDismiss;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder dialogBuilder = (DialogBuilder) obj;
        dialogBuilder.setContentRes(this.config.titleRes);
        DialogBuilder.ExplanationDialogHelper.setMessage$default(dialogBuilder, this.config.messageRes, false, 6);
        // The animation resource and its three per-entry options, view modification, delay and
        // primary-color tint, are forwarded together.
        dialogBuilder.setSizeRes(this.config.animationRes, this.config.modifyAnimationView, this.config.delayAnimation, this.config.tintWithTinPrimaryColor);
        DialogBuilder.ExplanationDialogHelper.addButton$default(dialogBuilder, R.string.button_learn_more, false, false, false, new ChangelogOpenCoroutine(this.config, this.dialogInfo, this.onLearnMore, null), 30);
        DialogBuilder.ExplanationDialogHelper.addPlainButton$default(dialogBuilder, R.string.button_dismiss, new DialogClickAction(this.onDismiss, this.config, null), 2);
        return Unit.INSTANCE;
    }
}
