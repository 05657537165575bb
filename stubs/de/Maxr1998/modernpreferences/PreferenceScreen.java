/*
 * Stand-in for Modern Android Preferences (see Preference): a screen of preferences, made with a
 * Builder. The built screen opens the SharedPreferences "<package>_preferences" and attaches each
 * of its preferences to them; a screen can itself be added to another screen as a sub-screen.
 */
package de.Maxr1998.modernpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class PreferenceScreen extends Preference {

    private final List<Preference> preferences;
    public PreferencesAdapter adapter;

    /** The page options of the builder, for the page that shows this screen. */
    public final boolean showHeader;
    public final boolean showTitle;
    public final boolean addBackButton;
    public final boolean collapseIcon;
    public final boolean collapsible;
    public final boolean searchable;

    private PreferenceScreen(Builder builder) {
        super(builder.key);
        this.title = builder.title;
        this.titleRes = builder.titleRes;
        this.summary = builder.summary;
        this.summaryRes = builder.summaryRes;
        this.iconRes = builder.iconRes;
        this.enabled = builder.enabled;
        this.persistent = builder.persistent;
        this.sharedPreferences = builder.preferences;
        this.showHeader = builder.showHeader;
        this.showTitle = builder.showTitle;
        this.addBackButton = builder.addBackButton;
        this.collapseIcon = builder.collapseIcon;
        this.collapsible = builder.collapsible;
        this.searchable = builder.searchable;
        this.preferences = Collections.unmodifiableList(new ArrayList<>(builder.items));
        for (int i = 0; i < preferences.size(); i++) {
            Preference preference = preferences.get(i);
            if (preference.screen != null) {
                throw new IllegalStateException("Preference was already attached to a screen!");
            }
            preference.screen = this;
            preference.index = i;
            preference.sharedPreferences = builder.preferences;
            preference.onAttach();
        }
    }

    public int size() {
        return preferences.size();
    }

    public Preference get(int index) {
        return preferences.get(index);
    }

    public Preference get(String key) {
        for (Preference preference : preferences) {
            if (preference.key.equals(key)) {
                return preference;
            }
        }
        return null;
    }

    public List<Preference> getPreferences() {
        return preferences;
    }

    public static final class Builder {
        public final String key;
        public Context context;
        public CharSequence title = "";
        public int titleRes = -1;
        public CharSequence summary;
        public int summaryRes = -1;
        public int iconRes;
        public boolean enabled = true;
        /** Whether the screen's preferences keep their values in SharedPreferences. */
        public boolean persistent = true;
        /** Whether the page shows its header (the toolbar with the title). */
        public boolean showHeader = true;
        /** Whether the page's toolbar shows the screen's title. */
        public boolean showTitle = true;
        /** Whether the page's toolbar shows a back button. */
        public boolean addBackButton;
        /** Whether the screen's icon collapses (is hidden) in the row that opens it. */
        public boolean collapseIcon = true;
        /** Whether the screen's row may be collapsed into its parent's list. */
        public boolean collapsible = true;
        /** Whether the settings search looks into the screen's preferences. */
        public boolean searchable = true;
        private final ArrayList<Preference> items = new ArrayList<>();
        private final HashMap<String, Preference> itemsByKey = new HashMap<>();
        private SharedPreferences preferences;

        public Builder(Context context) {
            this(context, "root");
        }

        /** A sub-screen builder uses its parent's context. */
        public Builder(Builder parent, String key) {
            this(parent.context, key);
        }

        public Builder(Context context, String key) {
            this.context = context;
            this.key = key;
        }

        public void add(Preference preference) {
            String itemKey = preference.key;
            if ("root".equals(itemKey)) {
                throw new UnsupportedOperationException("A screen with key 'root' cannot be added as a sub-screen!");
            }
            if (itemKey.isEmpty() && !(preference instanceof PreferenceScreen)) {
                throw new UnsupportedOperationException("Preference key may not be empty!");
            }
            if (!itemKey.isEmpty() && itemsByKey.put(itemKey, preference) != null) {
                throw new UnsupportedOperationException("A preference with this key is already in the screen!");
            }
            items.add(preference);
        }

        public PreferenceScreen build() {
            preferences = context != null
                    ? context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                    : null;
            return new PreferenceScreen(this);
        }
    }
}
