/*
 * Groups four view lookup tables: bounds keyed by view, views by integer id, a keyed array, and
 * views by name.
 */
package app.di;

import android.util.SparseArray;
import android.view.View;

public final class ViewCache {

    public final CompactArrayMap<View, ViewBounds> viewBounds = new CompactArrayMap<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final KeyedArray<View> viewList = new KeyedArray<>();
    public final CompactArrayMap<String, View> viewsByName = new CompactArrayMap<>();
}
