package app.di;

/**
 * The base that {@link WidgetBase} extends without adding members.
 */
public class DefaultWidgetStub {
}
