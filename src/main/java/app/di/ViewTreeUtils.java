/*
 * Finds the view of a widget's layout that a rounded outline should clip: the views marked as the
 * widget's background (android:id/background), or the first view that draws a background.
 */
package app.di;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewTreeUtils {

    private ViewTreeUtils() {
    }

    /** Adds every descendant of the group whose id is android:id/background. */
    public static void collectOutlineViews(ViewGroup group, ArrayList<View> out) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child.getId() == android.R.id.background) {
                out.add(child);
            }
            if (child instanceof ViewGroup) {
                collectOutlineViews((ViewGroup) child, out);
            }
        }
    }

    /**
     * Walks down from the view through groups of a single child and returns the first view that
     * draws a background; null when the chain ends without one.
     */
    public static View findOutlineView(View view) {
        View current = view;
        while (current != null) {
            if (current.getBackground() != null) {
                return current;
            }
            if (current instanceof ViewGroup && ((ViewGroup) current).getChildCount() == 1) {
                current = ((ViewGroup) current).getChildAt(0);
            } else {
                return null;
            }
        }
        return null;
    }
}
