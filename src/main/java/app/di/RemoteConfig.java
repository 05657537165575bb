package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The server's feature flags as last fetched, kept in their own preferences file. A flag that was
 * never fetched reads as null, so callers tell "not set" from "false".
 */
public final class RemoteConfig implements SettingsReader {
    /** The rate prompt's chance factor, the one flag read without a key (RatePromptManager). */
    public static final String RATE_PROMPT_FACTOR = "rate_prompt_factor";
    /** Seconds between two fetches that are not forced (Firebase's own default is 12 h). */
    public static final long FETCH_INTERVAL_SECONDS = 43200L;
    public static final String FILE_NAME = "remote_config";
    public final SharedPreferences values;

    public RemoteConfig(Context context) {
        this.values = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private final List<Refreshable> listeners = new ArrayList<>();
    private final SharedPreferences.OnSharedPreferenceChangeListener changeListener = (prefs, key) -> {
        for (Refreshable added : new ArrayList<>(listeners)) added.refresh();
    };

    @Override
    public final Boolean getBoolean(String key) {
        Object value = get(key);
        if (value instanceof Boolean) return (Boolean) value;
        // Fetched flags are stored as Firebase hands them out, as text.
        if (value instanceof String) return Boolean.valueOf("true".equalsIgnoreCase((String) value));
        return null;
    }

    /** Whether the purchase screen offers the monthly subscription (PurchaseScreenConfig reads the same key). */
    public final boolean isShowMonthlySub() {
        Boolean show = getBoolean("show_monthly_sub");
        return show != null && show;
    }

    public final Object get(String key) {
        return values.getAll().get(key);
    }

    @Override
    public final Double getDouble() {
        Object value = get(RATE_PROMPT_FACTOR);
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    @Override
    public final Integer getInteger(String key) {
        Long value = getLong(key);
        return value == null ? null : Integer.valueOf(value.intValue());
    }

    @Override
    public final Long getLong(String key) {
        Object value = get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof String) {
            try {
                return Long.valueOf(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** A list flag is stored as comma-separated text; the default text is parsed when the key is unset. */
    @Override
    public final List<Integer> getIntList(String key, String defaultValue) {
        List<String> items = getStringList(key, defaultValue);
        if (items == null) return null;
        List<Integer> numbers = new ArrayList<>();
        for (String item : items) {
            try {
                numbers.add(Integer.valueOf(item));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return numbers;
    }

    @Override
    public final List<String> getStringList(String key, String defaultValue) {
        String text = getString(key);
        if (text == null) text = defaultValue;
        if (text == null) return null;
        List<String> items = new ArrayList<>();
        for (String item : text.split(",")) {
            String trimmed = item.trim();
            if (!trimmed.isEmpty()) items.add(trimmed);
        }
        return items;
    }

    /**
     * The listener is refreshed each time a fetch changes the stored flags. Each caller keeps its own
     * (the version check, the suggestion engines, the survey's card): a later one doesn't replace it.
     */
    @Override
    public final void setListener(Refreshable refreshable) {
        addListener(refreshable);
    }

    /** Like [setListener] (ProPurchasePresenter2 hears the flags too). */
    public final void addListener(Refreshable refreshable) {
        listeners.add(refreshable);
        values.registerOnSharedPreferenceChangeListener(changeListener);
    }

    /**
     * Fetches the flags from Firebase Remote Config and stores the activated values; a forced fetch
     * ignores the interval since the last one.
     */
    @Override
    public final void setBoolean(boolean force) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.fetch(force ? 0L : FETCH_INTERVAL_SECONDS)
            .onSuccessTask(ignored -> config.activate())
            .addOnSuccessListener(activated -> {
                SharedPreferences.Editor editor = values.edit();
                for (Map.Entry<String, FirebaseRemoteConfigValue> entry : config.getAll().entrySet()) {
                    editor.putString(entry.getKey(), entry.getValue().asString());
                }
                editor.apply();
            });
    }
}
