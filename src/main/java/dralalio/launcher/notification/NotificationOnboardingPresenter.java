/*
 * Decides which of three notification prompts may be shown and builds the dialog configuration for
 * each one. The constructor subscribes the presenter on the event bus for the enable-dots and
 * no-permission channels and sets it as the controller's callbacks, so it can be asked isEnabled
 * and createPrompt for each channel type. Whether a prompt is available depends on the
 * controller's permission, action, posting and expansion state. The prompt buttons either open
 * dialogs on the access helper's dialogs or launch a coroutine, and the lifecycle callbacks
 * subscribe the channels again.
 */
package dralalio.launcher.notification;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogHost;

import app.di.ChannelType;
import app.di.DialogConfig;
import app.di.ClockTicker;
import app.di.EnableDotsAction;
import app.di.EventBus;
import app.di.LauncherModelCallbacks;
import app.di.OnboardingDialogAction;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import dralalio.launcher.util.SwitchCaseException;

/**
 * Logic for showing notification dialogs.
 */
public final class NotificationOnboardingPresenter implements LauncherModelCallbacks,
        NotificationController.NotificationControllerLifecycle {
	/**
	 * The controller's state decides which prompts are available, and the constructor sets this
	 * presenter as its callbacks.
	 */
	public final NotificationController view;
	/**
	 * Supplies the dialogs on which the onboarding and enable-dots view models are created.
	 */
	public final NotificationAccessHelper notificationQueue;
	public final EventBus eventBus;
	/**
	 * The broken-listener prompt's button launches its task in this scope.
	 */
	public final CoroutineScope context;

	public NotificationOnboardingPresenter(NotificationController view,
	                                       NotificationAccessHelper notificationQueue,
	                                       EventBus eventBus,
	                                       CoroutineScope context) {
		this.view = view;
		this.notificationQueue = notificationQueue;
		this.eventBus = eventBus;
		this.context = context;

		// Only two channels are subscribed here; the listener-broken channel is added when a
		// prompt is shown.
		eventBus.subscribe(ChannelType.NOTIFICATION_ENABLE_DOTS, this);
		eventBus.subscribe(ChannelType.NOTIFICATION_NO_PERMISSION, this);
		view.setCallbacks(this);
	}

	@Override
	public final boolean isEnabled(ChannelType type) {
		// The switch uses the enum's position, so reordering the ChannelType constants changes
		// which check runs; any position past 2 throws SwitchCaseException.
		switch (type.ordinal()) {
			case 0:
				return isOnboardingDialogAvailable();
			case 1:
				return isEnableDotsDialogAvailable();
			case 2:
				return isBrokenListenerDialogAvailable();
			default:
				throw new SwitchCaseException(type);
		}
	}

	private boolean isOnboardingDialogAvailable() {
		// Needs permission and no actions; the enable-dots check needs actions, so the two checks
		// cannot both be true for the same controller state.
		return view.isPermissionGranted() && !view.hasActions();
	}

	private boolean isBrokenListenerDialogAvailable() {
		return view.isExpanded();
	}

	private boolean isEnableDotsDialogAvailable() {
		// Example: with permission granted, posting not allowed and actions present, this returns
		// true while the onboarding check returns false.
		return view.isPermissionGranted() && !view.canPost() && view.hasActions();
	}

	@Override
	public final DialogConfig createPrompt(ChannelType type,
	                                      DialogConfig.Builder builder) {
		// Each case passes the builder's clockTicker, a title and button string resource, an icon
		// and a click handler, and every case passes the same trailing 212.
		switch (type.ordinal()) {
			case 0:
				return ClockTicker.create(builder.clockTicker, builder,
						R.string.notification_onboarding_title, null,
						R.string.button_great, null, R.drawable.ic_message_24dp, 0,
						(config, view) -> {
							showOnboardingDialog();
							return Unit.INSTANCE;
						}, 212);

			case 1:
				return ClockTicker.create(builder.clockTicker, builder,
						R.string.notification_dots_enable_title_long, null,
						R.string.button_enable, null, R.drawable.ic_switch_on_24dp, 0,
						(config, view) -> {
							// Each click builds a new action bound to the helper and creates a
							// view model for it on the helper's dialogs.
							NotificationAccessHelper helper = notificationQueue;
							EnableDotsAction action = new EnableDotsAction(helper);
							DialogHost.DialogHostKt.createViewModelFor(helper.dialogs, action);
							return Unit.INSTANCE;
						}, 212);

			case 2:
				return ClockTicker.create(builder.clockTicker, builder,
						R.string.dialog_notifications_broken_title, null,
						R.string.dialog_notifications_broken_info_button, null,
						R.drawable.ic_message_24dp, 0,
						(config, ignore) -> {
							// The click returns at once; BrokenListenerTask gets this presenter
							// and runs in the presenter's scope with the default start.
							BuildersKt.launch(context, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
									new BrokenListenerTask(this));

							return Unit.INSTANCE;
						}, 212);
			default:
				throw new SwitchCaseException(type);
		}
	}

	/**
	 * Show the notification onboarding dialog.
	 */
	public final void showOnboardingDialog() {
		// The onboarding prompt's button follows the same path as the enable-dots button, but with
		// an onboarding action.
		NotificationAccessHelper helper = notificationQueue;
		OnboardingDialogAction action = new OnboardingDialogAction(helper);
		DialogHost.DialogHostKt.createViewModelFor(helper.dialogs, action);
	}

	@Override
	public final void onShow() {
		// Showing a prompt adds the listener-broken channel to the two channels subscribed at
		// construction.
		eventBus.subscribe(ChannelType.NOTIFICATION_LISTENER_BROKEN, this);
	}

	@Override
	public final void onDismiss() {
		// Dismissing subscribes all three channels again, exactly as onAction does.
		eventBus.subscribe(ChannelType.NOTIFICATION_NO_PERMISSION, this);
		eventBus.subscribe(ChannelType.NOTIFICATION_ENABLE_DOTS, this);
		eventBus.subscribe(ChannelType.NOTIFICATION_LISTENER_BROKEN, this);
	}

	@Override
	public final void onAction() {
		eventBus.subscribe(ChannelType.NOTIFICATION_NO_PERMISSION, this);
		eventBus.subscribe(ChannelType.NOTIFICATION_ENABLE_DOTS, this);
		eventBus.subscribe(ChannelType.NOTIFICATION_LISTENER_BROKEN, this);
	}
}
