/*
 * Saved-state provider that calls markCreated on the fragment manager until it returns false, then
 * sends ON_STOP to the lifecycle registry. It always returns an empty Bundle.
 */
package app.di;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateSaver implements SavedStateRegistry.SavedStateProvider {

    public final HostActivity owner;

    public SavedStateSaver(HostActivity backStack) {
        this.owner = backStack;
    }

    @Override
    public Bundle saveState() {
        final HostActivity backStack = this.owner;
        // Repeat until no fragment state changes any more
        while (HostActivity.markCreated(backStack.fragments.host.fragmentManager)) {
        }
        backStack.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // No values are written, so restoring from this bundle brings back nothing.
        return new Bundle();
    }


}
