/*
 * Function that maps a View to its parent when that parent is itself a View, and to null
 * otherwise, as at the root of a window.
 */
package app.di;

import android.view.View;
import android.view.ViewParent;

public final class ParentViewFunction extends LambdaBase implements Function1 {
    public static final ParentViewFunction INSTANCE;

    @Override
    public final Object invoke(Object view) {
        View parentView = null;
        // The argument must be a View, or the cast throws ClassCastException.
        ViewParent parent = ((View) view).getParent();
        if (parent instanceof View) {
            parentView = (View) parent;
        }

        return parentView;
    }

    public ParentViewFunction() {
        super(1);
    }

    static {
        INSTANCE = new ParentViewFunction();
    }
}
