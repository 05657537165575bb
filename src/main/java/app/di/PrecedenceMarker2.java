/*
 * Empty LayoutItem subtype whose only content is its precedence value of 30.
 */
package app.di;

@Precedence(precedence = 30)
public final class PrecedenceMarker2 extends LayoutItem {
}
