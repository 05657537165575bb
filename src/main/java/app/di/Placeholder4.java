/*
 * Empty final class with no fields or methods; it carries no behaviour.
 */
package app.di;

public final class Placeholder4 {
}
