/*
 * A Displayable that also exposes its view, typed to a View subclass.
 */
package app.di;

import android.view.View;

public interface ViewProvider<T extends View> extends Displayable {
    T getView();
}
