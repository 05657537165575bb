/*
 * Click handler for a preference row, with two paths. An ExpandablePreference goes to the
 * adapter's handler when one is set; otherwise it is pushed onto adapter.zqpBpvOL24ox0npjZH,
 * followed by adapter.JsamwNY0aFDJzzRT5PPBqPOm4(). Any other preference dispatches its click and
 * then notifies its change listener.
 */
package app.di;

import android.view.View;

import de.Maxr1998.modernpreferences.PreferencesAdapter;

public final class PreferenceClickListener implements View.OnClickListener {

    public final PreferenceItem target;
    public final PreferencesAdapter adapter;
    public final PreferencesAdapter.ED8KpkTSVd item;

    public PreferenceClickListener(PreferenceItem target, PreferencesAdapter adapter, PreferencesAdapter.ED8KpkTSVd item) {
        this.target = target;
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        PreferencesAdapterCompanion companion = PreferencesAdapter.fkrmtQ3LOh0uwDxr66;
        PreferenceItem target = this.target;
        PreferencesAdapter adapter = this.adapter;
        PreferencesAdapter.ED8KpkTSVd item = this.item;

        if (target instanceof ExpandablePreference) {
            ExpandablePreference expandable = (ExpandablePreference) target;
            PreferencesAdapter.r149WDriTxXvcP8XmmYPq handler = adapter.uL4FzPpULwjF5Ozifng4ri;
            // handled becomes true whenever a handler exists, so the push path runs only when
            // adapter.uL4FzPpULwjF5Ozifng4ri is null.
            boolean handled = false;

            if (handler != null) {
                handler.gUNO9DS7SDgtntNwpt47uaEK(expandable);
                handled = true;
            }

            if (!handled) {
                // UvqzBhLpYfJ reads null during the push and the following call, and is set back
                // to this adapter only after both finish.
                adapter.H2yjer2gR0tu().UvqzBhLpYfJ = null;
                adapter.zqpBpvOL24ox0npjZH.push(expandable);
                adapter.JsamwNY0aFDJzzRT5PPBqPOm4();
                adapter.H2yjer2gR0tu().UvqzBhLpYfJ = adapter;
            }
        } else {
            // The click is dispatched before the change listener runs; with no listener, only the
            // click happens.
            target.dispatchClick(item);
            PreferenceItem.PreferenceChangeListener changeListener = target.changeListener;
            if (changeListener != null) {
                changeListener.onPreferenceChanged(item);
            }
        }
    }
}
