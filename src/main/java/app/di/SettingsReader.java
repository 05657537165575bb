/*
 * Typed settings lookup by key, where list reads take a default string, plus a refresh listener
 * hook and a boolean setter.
 */
package app.di;

import java.util.List;

public interface SettingsReader {
    Double getDouble();
    String getString(String key);
    Integer getInteger(String key);
    Long getLong(String key);
    Boolean getBoolean(String key);
    List<Integer> getIntList(String key, String defaultValue);
    List<String> getStringList(String key, String defaultValue);
    void setListener(Refreshable refreshable);
    void setBoolean(boolean value);
}
