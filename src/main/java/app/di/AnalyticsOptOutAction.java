/*
 * Sets up a dialog that shows the analytics data request, cannot be cancelled, and uses an
 * AnalyticsRequestHandler over the settings as its content view.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsOptOutAction extends Lambda implements Function1 {
    public final UsageAnalyticsController settings;

    public AnalyticsOptOutAction(UsageAnalyticsController settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object p1) {
        dralalio.launcher.dialog.DialogBuilder dialog = (dralalio.launcher.dialog.DialogBuilder) p1;
        dialog.setContentRes(dralalio.launcher.R.string.analytics_request_data);
        dialog.setCancelable(false);
        dialog.setContentView(new AnalyticsRequestHandler(this.settings, null));
        return Unit.INSTANCE;
    }
}
