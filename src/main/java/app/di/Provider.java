/*
 * Interface that is a BaseProvider of T, with no members of its own.
 */
package app.di;

public interface Provider<T> extends BaseProvider<T> {
}
