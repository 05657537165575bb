/*
 * Kotlin one-argument lambda that fills in a DialogBuilder explaining the icon assistant feature
 * before it is shown. It sets a shield icon, a message formatted with the feature's name, a link
 * to the privacy article, a Continue button that runs EnableAssistantIcon with the captured
 * repository and presenter, and a Cancel button with no action. It returns Unit.
 */
package app.di;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.DataRepository;
import app.HomePresenter;

public final class IconAssistantPrivacyAction extends Lambda implements Function1 {
    public final DataRepository factory;
    public final HomePresenter listener;

    public IconAssistantPrivacyAction(DataRepository dataRepository, HomePresenter iconAssistantView) {
        // The arity 1 passed to Lambda matches the single argument of Function1.invoke.
        super(1);
        this.factory = dataRepository;
        this.listener = iconAssistantView;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a DialogBuilder throws ClassCastException here.
        DialogBuilder showExplanationDialog = (DialogBuilder) obj;
        DialogBuilder.Companion.setIconRes(showExplanationDialog, R.drawable.ic_shield);
        showExplanationDialog.setMessageText(showExplanationDialog.getContext().getString(R.string.dialog_feature_and_privacy_title, showExplanationDialog.getContext().getString(R.string.icon_assistant)));
        showExplanationDialog.addLink("https://help.vendor.example/article/130-icon-assistant", R.string.icon_assistant_privacy);
        // The positive button gets its own EnableAssistantIcon built from the captured fields, so
        // enabling acts on this repository and presenter.
        DialogBuilder.Companion.addPositiveButton(showExplanationDialog, R.string.button_continue, true, false, false, new EnableAssistantIcon(this.factory, this.listener), 26);
        DialogBuilder.Companion.addNegativeButton(showExplanationDialog, R.string.button_cancel, null, 6);
        return Unit.INSTANCE;
    }
}
