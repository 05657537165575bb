/*
 * Models a preference screen assembled through a mutable Builder. addPreference collects items and
 * rejects a "root" key, duplicate keys and empty keys on anything other than a screen. build opens
 * SharedPreferences named after the context's package and passes the Builder to the constructor.
 * The constructor copies the display properties and attaches each item to this screen with its
 * index and the screen's preferences. Equality and hashing depend only on the key and the item
 * list.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import de.Maxr1998.modernpreferences.PreferencesAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class ScreenBuilder extends PreferenceItem {
    public final boolean screenEnabled;
    public final ArrayList items;
    public PreferencesAdapter adapter;
    public final ArrayList lifecycleObservers;
    public final boolean persistent;
    public final SharedPreferences screenPreferences;

    public ScreenBuilder(Builder builder) {
        super(builder.key);
        this.screenPreferences = builder.preferences2;
        // This keeps the Builder's own list instance rather than a copy.
        this.items = builder.preferences;
        this.lifecycleObservers = builder.lifecycleObservers;
        this.persistent = builder.persistent;
        this.screenEnabled = builder.enabled2;
        this.description = builder.description;
        this.order = builder.order;
        this.summary = builder.summary;
        this.titleRes = builder.titleRes;
        this.subtitle = builder.subtitle;
        this.subtitleRes = builder.subtitleRes;
        this.icon = builder.icon;
        this.summaryRes = builder.summaryRes;
        this.title = builder.title;
        this.descriptionRes = builder.descriptionRes;
        this.enabled = builder.enabled;
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            Object obj = this.items.get(i);
            PreferenceItem preferenceItem = (PreferenceItem) obj;
            // A non-null screen means the item was already attached elsewhere. Throwing keeps an
            // item from being shared, which would overwrite its index and preferences.
            if (preferenceItem.screen == null) {
                preferenceItem.screen = this;
                preferenceItem.index = i;
                preferenceItem.sharedPreferences = this.screenPreferences;
                // touching the registry makes sure its class is initialized
                HashMap hashMap = PreferenceRegistry.references;
                // onAttach runs only after screen, index and sharedPreferences are set, so it can
                // read all three.
                preferenceItem.onAttach();
            } else {
                throw new IllegalStateException("Preference was already attached to a screen!".toString());
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this != o) {
            // The runtime class must match exactly; being merely assignable is not enough.
            if (!ObjectsUtils.equals((Object) ScreenBuilder.class, (Object) o.getClass())) {
                return false;
            }
            ScreenBuilder screenBuilder = (ScreenBuilder) o;
            if (!ObjectsUtils.equals(this.key, screenBuilder.key) || !ObjectsUtils.equals(this.items, screenBuilder.items)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This needs a non-null key, and it mixes the same two fields that equals compares.
        return this.items.hashCode() + (this.key.hashCode() * 31);
    }

    public static final class Builder extends BaseItem {
        public Context context;
        public boolean enabled2;
        public final ArrayList<androidx.lifecycle.F5xlpgjbqxM0j9WS9UDd> lifecycleObservers;
        public boolean persistent;
        public final HashMap<String, PreferenceItem> preferencesByKey;
        public final ArrayList<PreferenceItem> preferences;
        public SharedPreferences preferences2;
        public final String sharedPreferencesName;

        /**
         * A sub-screen builder borrows the parent's context but has its own key.
         */
        public Builder(ScreenBuilder.Builder builder, String str) {
            this(builder.context, str);
        }

        public Builder(Context context) {
            // The root screen gets the key "root", which addPreference refuses for nested items.
            this(context, "root");
        }

        public Builder(Context context, String str) {
            super(str);
            this.context = context;
            this.preferencesByKey = new HashMap<>();
            this.preferences = new ArrayList<>();
            this.lifecycleObservers = new ArrayList<>();
            // A null context yields a null preferences2 in build.
            String packageName = this.context != null ? this.context.getPackageName() : null;
            // falls back to "package" when no context is available
            this.sharedPreferencesName = (packageName == null ? "package" : packageName).concat("_preferences");
            this.enabled2 = true;
        }

        public final ScreenBuilder build() {
            Context context = this.context;
            // Mode 0 is Context.MODE_PRIVATE. Because the context is cleared next, the screen
            // holds no Context, and a second build call gives null preferences2.
            this.preferences2 = context != null ? context.getSharedPreferences(this.sharedPreferencesName, 0) : null;
            this.context = null;
            return new ScreenBuilder(this);
        }

        public final void addPreference(PreferenceItem preferenceItem) {
            String str = preferenceItem.key;
            if (ObjectsUtils.equals(str, "root")) {
                LazyHolder lazyHolder = new LazyHolder(SubScreenRootMessage.INSTANCE);
                throw new UnsupportedOperationException((String) lazyHolder.getValue());
            }
            boolean z = true;
            // An empty key is accepted only for a ScreenBuilder, and such an item skips the map,
            // so several may coexist. A non-empty key must be new: adding "a" twice makes put
            // return the first item, which throws.
            if (!(str.length() == 0) || (preferenceItem instanceof ScreenBuilder)) {
                if (str.length() <= 0) {
                    z = false;
                }
                if (!z || this.preferencesByKey.put(str, preferenceItem) == null) {
                    this.preferences.add(preferenceItem);
                    // Items implementing the lifecycle observer type are also recorded in
                    // lifecycleObservers.
                    if (!(preferenceItem instanceof androidx.lifecycle.F5xlpgjbqxM0j9WS9UDd)) {
                        return;
                    }
                    this.lifecycleObservers.add((androidx.lifecycle.F5xlpgjbqxM0j9WS9UDd) preferenceItem);
                    return;
                }
                throw new UnsupportedOperationException("A preference with this key is already in the screen!");
            }
            throw new UnsupportedOperationException("Preference key may not be empty!");
        }
    }
}
