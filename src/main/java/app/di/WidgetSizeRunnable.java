/*
 * Tells a widget's provider the size (dp) its view now has, on the main thread.
 */
package app.di;

import android.appwidget.AppWidgetHostView;
import android.os.Bundle;

public final class WidgetSizeRunnable implements Runnable {
    public final AppWidgetHostView widgetView;
    public final int widthDp;
    public final int heightDp;

    public WidgetSizeRunnable(AppWidgetHostView widgetView, int widthDp, int heightDp) {
        this.widgetView = widgetView;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public final void run() {
        // One size for portrait and landscape: the same width and height as minimum and maximum.
        this.widgetView.updateAppWidgetSize(new Bundle(), this.widthDp, this.heightDp, this.widthDp, this.heightDp);
    }
}
