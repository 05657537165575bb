/*
 * Sheet content shown when refreshing the user's account data fails. initLayout fills the header,
 * message and primary button from the failure's exception. For code 2 it shows a clock-related
 * message with a button to open clock settings; otherwise it shows the exception details with a
 * contact-support button.
 */
package app.di;

import android.content.Context;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.util.VeException;

public final class ManagePresenter extends SimpleSheetView {
    public final VeException exception;
    public final AnalyticsTracker2 style;
    public final AppDispatchers handler;

    public ManagePresenter(CardHost cardHost, BillingState.RefreshingUserDataFailed refreshingUserDataFailed, RemoteConfig sheetController, AnalyticsTracker2 analyticsTracker2, AppDispatchers appDispatchers) {
        super(cardHost, sheetController, 0, 0, null, null, false, 252);
        this.style = analyticsTracker2;
        this.handler = appDispatchers;
        // Only the exception is kept from the failure state; initLayout reads its code and
        // details.
        this.exception = refreshingUserDataFailed.exception;
    }

    @Override // app.di.SimpleSheetView
    public final void initLayout() {
        TextView textView = this.headerTextView;
        // 0 is View.VISIBLE; each view used is made visible explicitly.
        textView.setVisibility(0);
        Context context = this.context;
        textView.setText(context.getString(R.string.account_error_title));
        VeException veException = this.exception;
        TextView textView2 = this.primaryButtonView;
        TextView textView3 = this.contentTextView;
        if (veException.code == 2) {
            textView3.setVisibility(0);
            textView3.setText(context.getString(R.string.purchase_failed_time));
            textView2.setVisibility(0);
            textView2.setText(context.getText(R.string.analytics_request_open_clock_settings));
            // The listener receives this presenter; the return that follows keeps the generic
            // branch below from overwriting the text and listener.
            textView2.setOnClickListener(new OpenClockSettingsClickListener(this));
            return;
        }
        textView3.setVisibility(0);
        StringBuilder sb = new StringBuilder();
        DatabaseLog.appendDetails(veException, sb);
        textView3.setText(SpanUtils.applyMonospace(sb));
        textView2.setVisibility(0);
        textView2.setText(context.getText(R.string.purchase_failed_button_contact));
        textView2.setOnClickListener(new ContactSupportClickListener(this));
    }
}
