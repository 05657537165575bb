/*
 * Lifecycle provider that also exposes an AndroidX SavedStateRegistry for saving and restoring
 * state.
 */
package app.di;

import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleProvider {
    SavedStateRegistry getSavedStateRegistry();
}
