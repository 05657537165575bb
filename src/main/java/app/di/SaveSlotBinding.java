/*
 * Decides whether a notifications warning item should show for the one channel type it handles,
 * and builds that item for the launcher's model. Visibility and the item's tap action use the same
 * permission test through permissionChecker, and both read the stored ChannelSettings in
 * settingsState. A tap either launches NotificationPermissionJob on scope or opens the
 * notification-settings dialog through dialogHost. Any other channel type reaches a default branch
 * and throws SwitchCaseException.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Lambda;

import android.app.NotificationChannel;
import android.os.Build;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import dralalio.launcher.dialog.DialogHost;

public final class SaveSlotBinding implements LauncherModelCallbacks {
    public final PermissionChecker permissionChecker;
    /**
     * Its state holds a ChannelSettings value, which is read both for the enabled flag and for the
     * channel id.
     */
    public final SlotIndex settingsState;
    public final dralalio.launcher.dialog.DialogHost dialogHost;
    public final ClockTicker itemBuilder;
    public final CoroutineScope scope;
    public final EventBus visibility;

    public SaveSlotBinding(PermissionChecker permissionChecker, SlotIndex settingsState,
                             dralalio.launcher.dialog.DialogHost dialogHost, ClockTicker itemBuilder,
                             CoroutineScope scope, EventBus visibility) {
        this.permissionChecker = permissionChecker;
        this.settingsState = settingsState;
        this.dialogHost = dialogHost;
        this.itemBuilder = itemBuilder;
        this.scope = scope;
        this.visibility = visibility;
    }

    @Override
    public final boolean isEnabled(ChannelType channelType) {
        // Only ordinal 35 is handled, so callers must pass only that channel type.
        switch (channelType.ordinal()) {
            case 35:
                // A missing notification permission takes priority over everything else, so the
                // item shows even when the stored settings say enabled.
                if (BuildFlags.isAtLeastS
                        && !this.permissionChecker.isPermissionGranted("android.permission.POST_NOTIFICATIONS")) {
                    return true;
                }
                // The stored flag decides only when the device is below the O check or the system
                // channel is not blocked. For example, with permission granted, a nonzero
                // importance and isEnabled true, this returns false. With importance 0 it returns
                // true whatever the flag says.
                if (!BuildFlags.isAtLeastO || !this.isChannelBlocked()) {
                    return !((ChannelSettings) this.settingsState.state.getValue()).isEnabled();
                } else {
                    return true;
                }
            default:
                throw new SwitchCaseException(channelType);
        }
    }

    @Override
    public final DialogConfig createPrompt(ChannelType channelType, DialogConfig.Builder companion) {
        switch (channelType.ordinal()) {
            case 35:
                final class NotificationItemAction extends Lambda implements Function2 {
                    public NotificationItemAction() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object itemArg, Object viewHolder) {
                        DialogConfig item = (DialogConfig) itemArg;
                        View view = (View) viewHolder;
                        SaveSlotBinding binding = SaveSlotBinding.this;
                        boolean needsPermission;
                        // This is the same permission test as in isVisible, so the tap action
                        // matches the reason the item was shown; keep the two in step.
                        if (BuildFlags.isAtLeastS && !binding.permissionChecker.isPermissionGranted("android.permission.POST_NOTIFICATIONS")) {
                            needsPermission = true;
                        } else {
                            needsPermission = false;
                        }

                        // Without permission, the request runs as a coroutine job on scope, with
                        // the tapped item passed in. Otherwise the settings dialog opens directly.
                        if (needsPermission) {
                            WidgetsNotificationsAliasesKt.launchIn(
                                    new NotificationPermissionJob(binding, item), binding.scope);
                        } else {
                            dralalio.launcher.dialog.DialogHost.DialogHostKt.createViewModelFor(binding.dialogHost,
                                    new MorningNotificationsDialog(binding));
                        }

                        return Unit.INSTANCE;
                    }
                }

                // The item uses the no-notifications string, the bell-off icon and this action;
                // the other arguments are passed as given.
                return ClockTicker.create(this.itemBuilder, companion, R.string.morning_mode_no_notifications, null, 0, null,
                        R.drawable.bell_off, 0, new NotificationItemAction(), 220);
            default:
                throw new SwitchCaseException(channelType);
        }
    }

    /**
     * Returns false below SDK 26, where no channel is looked up, and also when getMorningChannel
     * returns null for the stored channelId.
     */
    public final boolean isChannelBlocked() {
        ChannelSettings state = (ChannelSettings) this.settingsState.state.getValue();
        NotificationChannel channel;
        if (Build.VERSION.SDK_INT >= 26) {
            channel = NotificationChannelHelper.getMorningChannel(state.channelId);
        } else {
            channel = null;
        }

        // importance 0 means the user switched the channel off
        return channel != null && channel.getImportance() == 0;
    }
}
