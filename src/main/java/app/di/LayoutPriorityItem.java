/*
 * Layout item type that the Precedence annotation assigns precedence 20.
 */
package app.di;

@Precedence(precedence = 20)
public final class LayoutPriorityItem extends LayoutItem {
}
