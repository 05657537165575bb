/*
 * Insets callback for a CacheManager2 that passes window insets through unchanged; attach and
 * detach only check the target.
 */
package app.di;

import androidx.core.view.WindowInsetsCompat;

public final class LayoutDelegate extends InsetsDispatcher.Callback {
    public final CacheManager2 target;

    public LayoutDelegate(CacheManager2 target) {
        this.target = target;
    }

    @Override
    public void onAttach() {
        // getClass() throws NullPointerException when target is null.
        target.getClass();
    }

    @Override
    public void onDetach() {
        target.getClass();
    }

    @Override
    public WindowInsetsCompat applyInsets(WindowInsetsCompat insets) {
        return insets;
    }
}
