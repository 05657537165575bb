/*
 * Stand-in for Modern Android Preferences' two-state row (see Preference): a checked state stored as
 * a boolean under the preference's key, a default for when nothing is stored, an optional summary
 * for the checked state and a listener that may refuse a change.
 */
package de.Maxr1998.modernpreferences;

public abstract class TwoStatePreference extends Preference {

    public interface BooleanListener {
        /** Returns false to keep the old state. */
        boolean onCheckedChanged(boolean checked);
    }

    public boolean defaultValue;
    public int summaryOnRes = -1;
    public BooleanListener checkedChangeListener;
    private boolean checkedInMemory;
    private boolean checkedSet;

    public TwoStatePreference(String key) {
        super(key);
    }

    public final boolean isChecked() {
        if (getPrefs() != null) {
            return getPrefs().getBoolean(key, defaultValue);
        }
        return checkedSet ? checkedInMemory : defaultValue;
    }

    /** Stores the new state unless the listener refuses it; returns whether it was stored. */
    public final boolean setChecked(boolean checked) {
        if (checked == isChecked()) {
            return true;
        }
        if (checkedChangeListener != null && !checkedChangeListener.onCheckedChanged(checked)) {
            return false;
        }
        if (getPrefs() != null) {
            getPrefs().edit().putBoolean(key, checked).apply();
        } else {
            checkedInMemory = checked;
            checkedSet = true;
        }
        requestRebind();
        return true;
    }

    /** Shows a state that changed elsewhere (stored, without asking the listener). */
    public final void updateChecked(boolean checked) {
        if (getPrefs() != null) {
            getPrefs().edit().putBoolean(key, checked).apply();
        } else {
            checkedInMemory = checked;
            checkedSet = true;
        }
        requestRebind();
    }

    @Override
    protected CharSequence resolveSummary(PreferencesAdapter.ViewHolder holder) {
        if (summaryOnRes != -1 && isChecked()) {
            return holder.itemView.getContext().getString(summaryOnRes);
        }
        return super.resolveSummary(holder);
    }

    @Override
    public void performClick(PreferencesAdapter.ViewHolder holder) {
        if (!enabled) {
            return;
        }
        setChecked(!isChecked());
        super.performClick(holder);
    }
}
