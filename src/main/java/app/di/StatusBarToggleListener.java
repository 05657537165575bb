/*
 * Handles a two-state preference change. While the host's queue holds anything, a PendingToggle
 * dialog carrying index and tag is shown. Otherwise the callback decides the returned state.
 */
package app.di;

import de.Maxr1998.modernpreferences.TwoStatePreference;
import dralalio.launcher.dialog.DialogHost;
import kotlin.jvm.functions.Function1;

public final class StatusBarToggleListener implements TwoStatePreference.BooleanListener {
    public final ComponentRegistry host;
    public final int index;
    public final int tag;
    public final Function1<Boolean, Boolean> callback;

    public StatusBarToggleListener(ComponentRegistry host, int index, int tag, Function1<Boolean, Boolean> callback) {
        this.host = host;
        this.index = index;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public boolean onCheckedChanged(boolean checked) {
        ComponentRegistry activity = this.host;
        boolean value;

        if (!activity.queue.isEmpty()) {
            PendingToggle toggle = new PendingToggle(this.index, this.tag, activity);
            DialogHost.Companion.show(activity.dialogHost, toggle);
            // In this branch the change is reported as false, whatever was checked.
            value = false;
        } else {
            // The callback's Boolean is unboxed, so a null return would throw.
            value = (boolean) callback.invoke(checked);
        }

        return value;
    }
}
