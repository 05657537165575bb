/*
 * LayoutItem subclass whose only addition is a Precedence annotation with precedence 20.
 */
package app.di;

@Precedence(precedence = 20)
public final class PrioritizedSettingsItem extends LayoutItem {
}
