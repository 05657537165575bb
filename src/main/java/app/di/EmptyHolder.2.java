/*
 * Final class with no members, so it carries no state or behavior.
 */
package app.di;

public final class EmptyHolder {
}
