/*
 * A four-argument function returning R, usable anywhere a Computation of R is expected.
 */
package app.di;

public interface QuadFunction<P1, P2, P3, P4, R> extends Computation<R> {
    R apply(P1 p1, P2 p2, P3 p3, P4 p4);
}
