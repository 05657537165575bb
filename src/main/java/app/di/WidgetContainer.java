/*
 * What holds a widget host view on screen (a home row, a widget stack, a pop-up): it takes the
 * widget's long press, runs the host's deferred work on its view's queue, and binds its widget
 * again when the host's views were dismissed.
 */
package app.di;

public interface WidgetContainer extends LongClickHandler {

    /** Queues the work on the container's view; false when it could not be queued. */
    boolean handleEvent(Runnable runnable);

    /** The host's views were dismissed: the container binds its widget again. */
    void onDismiss();
}
