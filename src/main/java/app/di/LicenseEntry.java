package app.di;

import android.content.Context;

import de.Maxr1998.modernpreferences.Preference;
import de.Maxr1998.modernpreferences.PreferencesAdapter;

/**
 * One open-source licence on the licences page: the project's name as title, its author below, and
 * on a tap the licence text (given as text or as a string resource) under the author; another tap
 * folds it again.
 */
public final class LicenseEntry extends Preference {
    public int author;
    public CharSequence text;
    public int textRes;
    public boolean expanded;

    public LicenseEntry(String key) {
        super(key);
    }

    @Override
    protected CharSequence resolveSummary(PreferencesAdapter.ViewHolder holder) {
        Context context = holder.itemView.getContext();
        CharSequence authorText = author != 0 ? context.getString(author) : "";
        if (!expanded) {
            return authorText;
        }
        CharSequence licenceText = text != null ? text : (textRes != 0 ? context.getText(textRes) : "");
        return android.text.TextUtils.concat(authorText, "\n\n", licenceText);
    }

    @Override
    public void performClick(PreferencesAdapter.ViewHolder holder) {
        expanded = !expanded;
        requestRebind();
        super.performClick(holder);
    }
}
