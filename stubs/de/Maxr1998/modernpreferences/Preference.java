/*
 * Stand-in for Modern Android Preferences (de.Maxr1998.modernpreferences), which Maven Central does
 * not serve: one row of a preference screen with a key, a title, a summary, an icon and a click
 * listener. It is shown by PreferencesAdapter and, once attached to a PreferenceScreen, reads and
 * writes its value in that screen's SharedPreferences under its key.
 */
package de.Maxr1998.modernpreferences;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;

public class Preference {

    /** Settings shared by every preference row. */
    public static final class Config {
        /** Lines a row's title may take before it is cut. */
        public static int titleMaxLines = 1;
        /** Lines a row's summary may take before it is cut. */
        public static int summaryMaxLines = 3;

        private Config() {
        }
    }

    /** What getWidgetLayoutResource returns for a row without a widget layout of its own. */
    public static final int RESOURCE_NOT_SET = -1;

    public interface OnClickListener {
        void onClick(PreferencesAdapter.ViewHolder holder);
    }

    public final String key;
    public CharSequence title = "";
    public int titleRes = -1;
    public CharSequence summary;
    public int summaryRes = -1;
    public int iconRes;
    /** A drawable shown as the icon; it takes the place of iconRes when set. */
    public Drawable icon;
    public boolean enabled = true;
    public boolean visible = true;
    public boolean persistent = true;
    public OnClickListener clickListener;

    public PreferenceScreen screen;
    public int index = -1;
    public SharedPreferences sharedPreferences;

    public Preference(String key) {
        this.key = key;
    }

    /**
     * The layout the adapter inflates into the row's widget frame before bindViews (the row's
     * widget), or RESOURCE_NOT_SET when the row adds its widget itself or has none.
     */
    public int getWidgetLayoutResource() {
        return RESOURCE_NOT_SET;
    }

    /** Called by the screen once screen, index and preferences are set. */
    public void onAttach() {
    }

    /** Fills the row's views; subclasses add their widget. */
    public void bindViews(PreferencesAdapter.ViewHolder holder) {
        CharSequence titleText = titleRes != -1 ? holder.itemView.getContext().getString(titleRes) : title;
        holder.title.setText(titleText);
        holder.title.setMaxLines(Config.titleMaxLines);
        holder.summary.setMaxLines(Config.summaryMaxLines);
        CharSequence summaryText = resolveSummary(holder);
        holder.summary.setText(summaryText);
        holder.summary.setVisibility(summaryText == null || summaryText.length() == 0 ? View.GONE : View.VISIBLE);
        if (icon != null) {
            holder.icon.setImageDrawable(icon);
            holder.icon.setVisibility(View.VISIBLE);
        } else if (iconRes != 0) {
            holder.icon.setImageResource(iconRes);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        holder.itemView.setEnabled(enabled);
        holder.title.setEnabled(enabled);
        holder.summary.setEnabled(enabled);
    }

    protected CharSequence resolveSummary(PreferencesAdapter.ViewHolder holder) {
        return summaryRes != -1 ? holder.itemView.getContext().getString(summaryRes) : summary;
    }

    /** Called by the adapter when the row is clicked. */
    public void performClick(PreferencesAdapter.ViewHolder holder) {
        if (enabled && clickListener != null) {
            clickListener.onClick(holder);
        }
    }

    /** Asks the adapter that shows this preference to bind it again. */
    public final void requestRebind() {
        PreferenceScreen owner = screen;
        if (owner != null && owner.adapter != null) {
            owner.adapter.notifyPreferenceChanged(this);
        }
    }

    public final SharedPreferences getPrefs() {
        return persistent ? sharedPreferences : null;
    }
}
