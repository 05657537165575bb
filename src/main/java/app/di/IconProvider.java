package app.di;

import android.graphics.drawable.Drawable;

/**
 * Allows getting the icon.
 */
public interface IconProvider extends Displayable {

    /**
     * Returns the icon.
     *
     * @return The icon as an instance of the class {@link Drawable}
     */
    Drawable getIcon();

}
