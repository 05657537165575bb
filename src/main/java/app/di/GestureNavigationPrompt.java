/*
 * Configures the DialogBuilder passed as the single argument. It sets the gesture navigation title
 * through setContentRes and the message through setIconRes, adds a learn-more button with a
 * DialogClickAction and a dismiss button, and attaches a listener bound to host that runs once the
 * view is ready. It then returns a fixed shared value, not the dialog.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;

public final class GestureNavigationPrompt extends Lambda implements Function1 {
	public final OnboardingManager host;

	public GestureNavigationPrompt(OnboardingManager host) {
		super(1);
		this.host = host;
	}

	@Override
	public final Object invoke(Object obj) {
		DialogBuilder dialog = (DialogBuilder)obj;
		dialog.setContentRes(R.string.dialog_gesture_navigation_title);
		DialogBuilder.ExplanationDialogHelper.setIconRes(dialog, R.string.dialog_xiaomi_gesture_navigation_message, false, 6);
		DialogBuilder.ExplanationDialogHelper.setImageRes(dialog, R.string.button_learn_more, false, false, false, new GestureHelpCoroutine(null), 30);
		DialogBuilder.ExplanationDialogHelper.addButton(dialog, R.string.button_dismiss, null, 6);
		dialog.setOnViewReady(new HostViewReadyListener(this.host));
		return Unit.INSTANCE;
	}
}
