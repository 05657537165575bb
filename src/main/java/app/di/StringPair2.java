/*
 * Immutable holder that pairs a key string with a value string; neither field is checked for null.
 */
package app.di;

/** A key-value pair of strings. */
public final class StringPair2 {

  /** The key in this key-value pair. */
  public final String key;

  /** The value in this key-value pair. */
  public final String value;

  public StringPair2(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
