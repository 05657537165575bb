/*
 * Lifecycle callback that registers itself on its fragment under a fixed tag. When the fragment
 * stops, it stops every listener still reachable and then drops them all.
 */
package app.di;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStopCallback extends LifecycleCallback {

    public final ArrayList<WeakReference<Stoppable>> listeners = new ArrayList<>();

    public TaskStopCallback(LifecycleFragment fragment) {
        super(fragment);
        fragment.addCallback("TaskOnStopCallback", this);
    }

    @Override
    public final void onStop() {
        synchronized (this.listeners) {
            Iterator<WeakReference<Stoppable>> handler = this.listeners.iterator();

            while(handler.hasNext()) {
                // A listener that has already been garbage collected yields null and is skipped.
                Stoppable stoppable = handler.next().get();

                if (stoppable != null) {
                    stoppable.stop();
                }
            }

            // Clearing the list means each registered listener is stopped at most once.
            this.listeners.clear();
        }
    }
}
