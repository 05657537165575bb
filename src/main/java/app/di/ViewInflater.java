/*
 * Static helper that calls LayoutInflater.createView with a null prefix, so viewName must be a
 * fully qualified class name.
 */
package app.di;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class ViewInflater {
    public static View createView(LayoutInflater layoutInflater, Context view, String viewName, AttributeSet attrs) throws ClassNotFoundException {
        return layoutInflater.createView(view, viewName, null, attrs);
    }
}
