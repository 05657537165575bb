/*
 * Empty layout item whose only content is its precedence annotation value.
 */
package app.di;

@ItemPrecedence(
   precedence = 7
)
public final class PrecedenceMarker extends LayoutItem {
}
