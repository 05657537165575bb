/*
 * Single-method interface turning a TransformInput into a result object.
 */
package app.di;

public interface Transformer<T> {
    Object transform(TransformInput strings);
}
