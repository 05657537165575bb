package app.di;

import dralalio.launcher.dialog.DialogHost;

public final class StatusBarToggleListener implements LauncherActivity.ConfirmListener {
    public final AppSettings host;
    public final int index;
    public final int tag;
    public final Callback callback;

    public StatusBarToggleListener(AppSettings host, int index, int tag, Callback callback) {
        this.host = host;
        this.index = index;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public boolean confirm(boolean checked) {
        AppSettings activity = this.host;
        boolean value;

        if (!activity.queue.isEmpty()) {
            PendingToggle toggle = new PendingToggle(this.index, this.tag, activity);
            DialogHost.Companion.show(activity.dialogParent, toggle);
            value = false;
        } else {
            value = (boolean) callback.invoke(checked);
        }

        return value;
    }
}
