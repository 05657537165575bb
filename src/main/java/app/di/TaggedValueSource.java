/*
 * Contract for objects that expose a String tag alongside an untyped value, both read through
 * getters.
 */
package app.di;

public interface TaggedValueSource {
    String getTag();

    Object getValue();
}
