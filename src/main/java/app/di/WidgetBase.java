/*
 * Declares no members of its own, so it behaves exactly like DefaultWidgetStub but cannot be
 * subclassed.
 */
package app.di;

public final class WidgetBase extends DefaultWidgetStub {
}
