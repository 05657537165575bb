/*
 * Coroutine body behind a three-argument suspend function. invoke receives a sheet dialog, an
 * anchor view and a continuation, copies them into a fresh instance and runs invokeSuspend at
 * once. That body builds a settings Intent for this app's notifications and starts it from the
 * dialog's context, anchored to the view. On Android O and later, the result of
 * prefs.isChannelBlocked chooses between app-level and channel-level settings. Below O, the legacy
 * app_package and app_uid extras are used.
 */
package app.di;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.SimpleSheetDialog;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Open the morning notification channel or app notification settings */
public final class OpenNotificationSettings extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public View anchorView;
  public SimpleSheetDialog dialog;
  public final SaveSlotBinding prefs;

  /** The action as a dialog button takes it (a fresh instance runs each press). */
  public OpenNotificationSettings(SaveSlotBinding prefs) {
    this(prefs, null);
  }

  public OpenNotificationSettings(SaveSlotBinding prefs, Continuation<? super OpenNotificationSettings> continuation) {
    super(3, (Continuation) continuation);
    this.prefs = prefs;
  }

  @Override
  public final Object invoke(Object dialogArg, Object viewArg, Object continuationArg) {
    SimpleSheetDialog dialog = (SimpleSheetDialog) dialogArg;
    View anchorView = (View) viewArg;
    Continuation continuation = (Continuation) continuationArg;
    // A new instance per call holds this invocation's dialog and anchor view, so the shared
    // instance's fields are never written.
    OpenNotificationSettings lambda = new OpenNotificationSettings(this.prefs, continuation);
    lambda.dialog = dialog;
    lambda.anchorView = anchorView;
    return lambda.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    // Rethrows if the resumed result carries a failure, before any Intent is built.
    ResultKt.throwOnFailure(result);
    final BaseDialog dialog = this.dialog;
    final View anchorView = this.anchorView;
    Context context = dialog.context;
    Intent intent;
    if (BuildFlags.isAtLeastO) {
      // blocked is true when isChannelBlocked() returns false; that case opens the app page, and
      // otherwise the morning-mode channel page opens.
      final boolean blocked = !prefs.isChannelBlocked();
      final String notificationSettingsAction = blocked ? "android.settings.APP_NOTIFICATION_SETTINGS" : "android.settings.CHANNEL_NOTIFICATION_SETTINGS";

      intent = new Intent(notificationSettingsAction);
      if (blocked) {
        final String morningModeChannelId = "morning-mode";
        Bundle args = new Bundle();
        // The channel id is put as a direct extra and also inside the show_fragment_args Bundle
        // under the same key.
        intent.putExtra(":settings:fragment_args_key", morningModeChannelId);
        args.putString(":settings:fragment_args_key", morningModeChannelId);
        intent.putExtra(":settings:show_fragment_args", args);
      } else {
        intent.putExtra("android.provider.extra.CHANNEL_ID", "morning-mode");
      }
      intent.putExtra("android.provider.extra.APP_PACKAGE", "dralalio.launcher");
    } else { // BuildFlags is NOT at least O
      if (BuildFlags.isAtLeastO) {
        throw new IllegalStateException("Check failed.".toString());
      }
      intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("app_package", "dralalio.launcher");
      // The uid comes from the dialog context's ApplicationInfo.
      intent.putExtra("app_uid", context.getApplicationInfo().uid);
    }

    ActivityLauncher.startActivity(context, intent, anchorView);
    return Unit.INSTANCE;
  }
}
