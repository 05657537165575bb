/*
 * Empty ComposableTask subtype, so all its behaviour comes from the parent class.
 */
package app.di;

public final class PlaceholderTask extends ComposableTask {
}
