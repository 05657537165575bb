/*
 * Base for holders of a drawable listener; the attach and detach hooks do nothing unless
 * overridden.
 */
package app.di;

import android.graphics.drawable.Drawable;

public abstract class DrawableCallbackHolder {

    public DrawableAnimationListener drawableState;

    public void onDrawableAttached(Drawable drawable) {

    }

    public void onDrawableDetached(Drawable drawable) {

    }

}
