/*
 * Layout item annotated as a not left-associative operator with precedence 40, adding no members.
 */
package app.di;

@OperatorPrecedence(
        leftAssociative = false,
        precedence = 40
)
public final class PrecedenceOperator extends LayoutItem {
}
