package app.di;

import android.view.View;

/**
 * The view whose taps WindowTouchBinder watches (the home screen's own view): a short tap on it is
 * handed on, with its place on the screen, to the live wallpaper.
 */
public final class TouchOwner {
    public final View owner;

    public TouchOwner(View owner) {
        this.owner = owner;
    }
}
