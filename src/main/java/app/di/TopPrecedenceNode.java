/*
 * A layout item with no behaviour of its own, marked with precedence 10.
 */
package app.di;

@Precedence(precedence = 10)
public final class TopPrecedenceNode extends LayoutItem {
}
