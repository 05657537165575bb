package app.di;

import com.google.auto.value.AutoValue;

/** Holds a key and its value, both as strings. */
@AutoValue
public abstract class KeyValuePair {
  public abstract String getKey();

  public abstract String getValue();
}
