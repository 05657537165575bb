package app.di;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * What tints the home's floating button with the wallpaper's colours (ThemeColorUpdater's `updater`): the
 * button's tint state, AuthProvider, the Koin singleton.
 */
public interface FabTintBinder {
    /** The button's icon and background in the palette's colours (none while no tinted icon is set). */
    void applyTint(FloatingActionButton button, TintSpec tintSpec);
}
