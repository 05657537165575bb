/*
 * LayoutItem subclass whose only addition is the Marked annotation.
 */
package app.di;

@Marked
public final class MarkedSettingsItem extends LayoutItem {
}
