/*
 * Saved-state provider for the activity that always returns an empty Bundle.
 */
package app.di;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class ActivitySavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final androidx.appcompat.app.DN6ZtmAkkfRECtcZoVRTBwHhcNrch owner;

    public ActivitySavedStateProvider(androidx.appcompat.app.DN6ZtmAkkfRECtcZoVRTBwHhcNrch activity) {
        this.owner = activity;
    }

    @Override
    public final Bundle saveState() {
        Bundle outState = new Bundle();
        // Calling getClass() throws if the owner returns null. Nothing is written to outState, so
        // restoration receives an empty bundle.
        this.owner.ktDiOcu3wDO4().getClass();
        return outState;
    }
}
