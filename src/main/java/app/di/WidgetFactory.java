package app.di;

public interface WidgetFactory {
    /**
     * Builds one widget view for the given host context.
     */
    WidgetView create(WidgetHostContext host);
}
