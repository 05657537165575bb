/*
 * Layout item with no members of its own, marked with precedence 2.
 */
package app.di;

@Precedence(
   precedence = 2
)
public final class PrioritizedTile extends LayoutItem {
}
