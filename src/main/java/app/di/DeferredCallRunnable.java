/*
 * Holds the arguments of one dispatch call so it can be queued and run later; run hands them
 * unchanged to the target.
 */
package app.di;

import android.os.Bundle;

public final class DeferredCallRunnable implements Runnable {

    public final ModelOwner target;
    public final String name;
    public final String value;
    public final long timestamp;
    public final Bundle extras;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final String tag;

    public DeferredCallRunnable(ModelOwner target, String name, String value, long timestamp, Bundle extras, boolean flagOne, boolean flagTwo, boolean flagThree) {
        this.target = target;
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
        this.extras = extras;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        // Always null from this constructor, so run always dispatches with a null tag.
        this.tag = null;
    }

    @Override
    public final void run() {
        target.dispatch(name, value, timestamp, extras, flagOne, flagTwo, flagThree, tag);
    }
}
