package app.di;

import androidx.activity.OnBackPressedDispatcher;

/**
 * A lifecycle host that also gives access to a back-press dispatcher.
 */
public interface OnBackPressedProvider extends LifecycleHost {
    /**
     * Retrieves an {@link OnBackPressedDispatcher backPressedDispatcher} for you to manage.
     *
     * @return the {@link androidx.activity.OnBackPressedDispatcher} associated with this Host
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
