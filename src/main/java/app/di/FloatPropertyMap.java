/*
 * Keeps float arrays per target object and property name, and reads back the first element, giving
 * NaN when the target, property, array or first element is absent.
 */
package app.di;

import java.util.HashMap;

public final class FloatPropertyMap {
  public final HashMap<Object, HashMap<String, float[]>> values = new HashMap<>();

  public final float getFloat(Object target, String property) {
    if (!this.values.containsKey(target)) {
      return Float.NaN;
    }
    HashMap<String, float[]> map = this.values.get(target);
    if (map == null || !map.containsKey(property)) {
      return Float.NaN;
    }
    float[] values = map.get(property);
    if (values == null) {
      return Float.NaN;
    }
    // An empty array yields NaN just as a missing entry does, so a caller cannot tell the two
    // apart.
    if (values.length > 0) {
      return values[0];
    }
    return Float.NaN;
  }
}
