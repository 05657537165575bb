/*
 * Stand-in for Modern Android Preferences' switch row (see Preference): a TwoStatePreference shown
 * with a switch at its end.
 */
package de.Maxr1998.modernpreferences;

import android.view.View;
import android.widget.Switch;

public class SwitchPreference extends TwoStatePreference {

    public SwitchPreference(String key) {
        super(key);
    }

    @Override
    public void bindViews(PreferencesAdapter.ViewHolder holder) {
        super.bindViews(holder);
        holder.widgetFrame.removeAllViews();
        Switch widget = new Switch(holder.itemView.getContext());
        widget.setChecked(isChecked());
        widget.setEnabled(enabled);
        widget.setClickable(false);
        widget.setFocusable(false);
        holder.widgetFrame.addView(widget);
        holder.widgetFrame.setVisibility(View.VISIBLE);
        holder.widget = widget;
    }
}
