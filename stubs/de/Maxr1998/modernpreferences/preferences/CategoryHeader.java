/*
 * Stand-in for Modern Android Preferences' category header (see de.Maxr1998.modernpreferences.Preference):
 * a row that only titles the rows below it; it has no summary, no icon and does nothing when tapped.
 */
package de.Maxr1998.modernpreferences.preferences;

import android.graphics.Typeface;
import android.view.View;

import de.Maxr1998.modernpreferences.Preference;
import de.Maxr1998.modernpreferences.PreferencesAdapter;

public class CategoryHeader extends Preference {

    public CategoryHeader(String key) {
        super(key);
        persistent = false;
    }

    @Override
    public void bindViews(PreferencesAdapter.ViewHolder holder) {
        super.bindViews(holder);
        holder.title.setTypeface(Typeface.DEFAULT_BOLD);
        holder.summary.setVisibility(View.GONE);
        holder.icon.setVisibility(View.GONE);
        holder.itemView.setClickable(false);
    }

    @Override
    public void performClick(PreferencesAdapter.ViewHolder holder) {
        // A header is not an action.
    }
}
