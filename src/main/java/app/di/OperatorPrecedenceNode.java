/*
 * Layout item given precedence 4 through its annotation, with no members of its own.
 */
package app.di;

@Precedence(precedence = 4)
public final class OperatorPrecedenceNode extends LayoutItem {
}
