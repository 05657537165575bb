/*
 * Filter that decides whether it accepts a single value through matches.
 */
package app.di;

public interface Matcher<T> extends Filter<T> {
    boolean matches(T t);
}
