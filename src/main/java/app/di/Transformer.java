/*
 * Single-method interface mapping a LoaderContext to an arbitrary result object.
 */
package app.di;

public interface Transformer {
    Object transform(LoaderContext loaderContext);
}
