/*
 * Creates an AdvanceableAppWidgetView for the given host Context.
 */
package app.di;

import android.content.Context;

public interface WidgetFactory {
    AdvanceableAppWidgetView create(Context host);
}
