/*
 * Contract for rendering a value as text using image load options.
 */
package app.di;

public interface TextFormatter<T> {
   String format(T value, ImageLoadOptions options);
}
