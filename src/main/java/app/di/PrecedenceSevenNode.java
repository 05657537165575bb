/*
 * Layout item subclass with no members of its own, tagged with node precedence 7.
 */
package app.di;

@NodePrecedence(precedence = 7)
public final class PrecedenceSevenNode extends LayoutItem {}
