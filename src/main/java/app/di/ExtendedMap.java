/*
 * Map that is also a ChangeHandler and exposes a default value.
 */
package app.di;

import java.util.Map;

public interface ExtendedMap<K, V> extends Map<K, V>, ChangeHandler {
    Object getDefaultValue();
}
