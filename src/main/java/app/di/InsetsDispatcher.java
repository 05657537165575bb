package app.di;

import androidx.core.view.WindowInsetsCompat;

/**
 * The window's insets as the home layout hands them on: a callback is attached while its view is,
 * and may change the insets before they go further (the window dimensions manager's
 * LayoutDelegate passes them on unchanged).
 */
public final class InsetsDispatcher {
    private InsetsDispatcher() {
    }

    public abstract static class Callback {
        public abstract void onAttach();

        public abstract void onDetach();

        /** The insets to hand on. */
        public abstract WindowInsetsCompat applyInsets(WindowInsetsCompat insets);
    }
}
