/*
 * A generic marker interface that declares no methods and only carries R.
 */
package app.di;

public interface ResultMarker<R> {
}
