/*
 * Declares a one-argument function type whose invoke returns R.
 */
package app.di;

public interface Function1<P1, R> extends Function<R> {
	R invoke(P1 p1);
}
