/*
 * Android Filter that runs its owner's query and hands the resulting cursor back to the owner. The
 * owner is cast to both CursorAdapter and AdapterHolder, so it must be both.
 */
package app.di;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

public final class CursorFilter extends Filter {
    public final CursorOwner owner;

    public interface CursorOwner {
    }

    public CursorFilter(CursorOwner owner) {
        this.owner = owner;
    }

    @Override
    public final CharSequence convertResultToString(Object obj) {
        Cursor cursor = (Cursor) obj;
        return ((CursorAdapter) this.owner).convertToString(cursor);
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        CursorOwner cursorOwner = this.owner;
        CursorAdapter adapter = (CursorAdapter) cursorOwner;
        String sConstraint = charSequence == null ? "" : charSequence.toString();
        Cursor cursor = null;
        // Queries only while the anchor view and its window are both VISIBLE (0); otherwise the
        // result is empty.
        if (adapter.anchorView.getVisibility() == 0 && adapter.anchorView.getWindowVisibility() == 0) {
            // A RuntimeException from the query leaves cursor null, which reports zero results
            // rather than failing the filter.
            try {
                Cursor currentCursor = adapter.runQuery(adapter.filterQuery, sConstraint);
                if (currentCursor != null) {
                    // Ensure the cursor window is filled
                    currentCursor.getCount();
                }
                cursor = currentCursor;
            } catch (RuntimeException ex) {
                // Cursor is already null...
            }
        }

        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        CursorOwner cursorOwner = this.owner;
        Cursor oldCursor = ((AdapterHolder) cursorOwner).cursor;
        Object values = filterResults.values;
        // A null result, or the cursor already shown, leaves the adapter unchanged, so an empty
        // filter keeps the old rows.
        if (values != null && values != oldCursor) {
            Cursor cursor = (Cursor) values;
            CursorAdapter adapter = (CursorAdapter) cursorOwner;
            adapter.changeCursor(cursor);
        }
    }
}
