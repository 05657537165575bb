/*
 * Decides when two account prompts should show and builds their dialogs: one for expired data and
 * one for a forced sign-in again. The constructor hooks the handler to the session's state flow,
 * to shared preferences and to the event bus, where it subscribes to both channels. isEnabled and
 * createPrompt answer only for those two channels and throw SwitchCaseException for any other.
 * Session updates and a change to the re-login preference key repeat both subscriptions.
 */
package app.di;

import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.dialog.ConfirmDialog;
import dralalio.launcher.util.SwitchCaseException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AccountExpiryHandler implements LauncherModelCallbacks, AppDispatchers.UserDataUpdate,
    SharedPreferences.OnSharedPreferenceChangeListener {

  public final EventBus eventBus;
  public final AppDispatchers session;
  public final AccountManager dialogSpec;
  public final ActionRunner viewHandler;

  public AccountExpiryHandler(EventBus eventBus,
      AppDispatchers session,
      AccountManager dialogSpec,
      ActionRunner viewHandler,
      SharedPreferences prefMgr) {
    this.eventBus = eventBus;
    this.session = session;
    this.dialogSpec = dialogSpec;
    this.viewHandler = viewHandler;
    // Registers with the session's state flow, which is what makes onEventHandled run when the
    // stored session changes.
    session.getStateFlow().addItem(this);
    // Android keeps preference listeners only weakly, so this handler must stay referenced
    // elsewhere or preference changes stop arriving.
    prefMgr.registerOnSharedPreferenceChangeListener(this);
    eventBus.subscribe(ChannelType.NIAGARALD_DATA_EXPIRED, this);
    eventBus.subscribe(ChannelType.NIAGARALD_LOGIN_AGAIN, this);
  }

  @Override
  public void onEventHandled(SourceRepository accountInfo, boolean statusChanged) {
    // The stored session changed (signed in, refreshed or signed out): both channels are asked again.
    eventBus.subscribe(ChannelType.NIAGARALD_DATA_EXPIRED, this);
    eventBus.subscribe(ChannelType.NIAGARALD_LOGIN_AGAIN, this);
  }

  @Override
  public DialogConfig createPrompt(ChannelType channelType, DialogConfig.Builder okAction) {
    // Both prompts pass the builder and its clockTicker through unchanged and differ only in
    // title, icon and click callback.
    return switch (channelType) {
      case NIAGARALD_DATA_EXPIRED -> ClockTicker.create(
          okAction.clockTicker,
          okAction,
          R.string.account_error_title,
          null,
          0,
          null,
          R.drawable.ic_alert,
          0,
          (dialog, view) -> {
            // The expired-data prompt hands the clicked view to the action runner with
            // ProSource.UNKNOWN as its source.
            viewHandler.bindView((View) view, ProSource.UNKNOWN);
            return Unit.INSTANCE;
          },
          220
      );
      case NIAGARALD_LOGIN_AGAIN -> ClockTicker.create(
          okAction.clockTicker,
          okAction,
          R.string.account_force_sign_out_error_title,
          null,
          0,
          null,
          R.drawable.ic_niagara_outlined_with_spark,
          0,
          (dialog, view) -> {
            AccountManager controller = dialogSpec;
            // Sign-out is not run directly: the click opens a ConfirmDialog on the account
            // manager's dialogs, carrying a SignOutAction built from that same manager.
            SignOutAction signOutAction = new SignOutAction(controller);
            ConfirmDialog.Companion.show(controller.dialogs, signOutAction);
            return Unit.INSTANCE;
          },
          220
      );
      default -> throw new SwitchCaseException(channelType);
    };
  }

  @Override
  public boolean isEnabled(ChannelType channelType) {
    return switch (channelType) {
      // Shown while the session status reports an invalid time.
      case NIAGARALD_DATA_EXPIRED -> session.getStatus().timeInvalid;
      // Shown while the session reports that it needs re-authentication.
      case NIAGARALD_LOGIN_AGAIN -> session.getNeedsReauthentication();
      default -> throw new SwitchCaseException(channelType);
    };
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
      String key) {
    // Only this one key refreshes the subscriptions; a null key compares unequal and is ignored
    // like any other key.
    if (Intrinsics.areEqual(key, "dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN")) {
      eventBus.subscribe(ChannelType.NIAGARALD_DATA_EXPIRED, this);
      eventBus.subscribe(ChannelType.NIAGARALD_LOGIN_AGAIN, this);
    }
  }
}
