/*
 * Fills a sheet explaining a failed purchase verification, using the stored exception when
 * initLayout runs. The title and a trailing refund note depend on whether the exception detail
 * reports completion. The message body depends on the exception reason: reason 2 yields a tappable
 * link to the date settings, while any other reason yields a generic error followed by formatted
 * exception details. The retry and contact buttons are then wired to listeners that receive this
 * presenter, and the exception as well for contact.
 */
package app.di;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.util.PvException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProPurchasePresenter extends SimpleSheetView {
    public final BillingState.VerificationFailed purchaseResult;
    public final PathResolver billingHandler;
    public final AnalyticsTracker2 clientState;
    public final AppDispatchers listener;

    public ProPurchasePresenter(CardHost host, BillingState.VerificationFailed verificationFailed, RemoteConfig owner, PathResolver billingHandler, AnalyticsTracker2 clientState, AppDispatchers dispatchers) {
        super(host, owner, 0, 0, null, null, false, 252);
        this.purchaseResult = verificationFailed;
        this.billingHandler = billingHandler;
        this.clientState = clientState;
        this.listener = dispatchers;
    }

    @Override
    public final void initLayout() {
        final PvException exception = purchaseResult.failedState.exception;

        // Computed once because it picks the title and also decides whether the refund note is
        // appended at the end.
        boolean paymentNotCompleted = exception.detail.isCompleted() == false;

        int title = (paymentNotCompleted ?
                dralalio.launcher.R.string.purchase_not_completed :
                dralalio.launcher.R.string.purchase_failed
        );

        // Records whether the message holds a clickable span, so the movement method is installed
        // only when a link must react to taps.
        boolean linkifyMessageContent;
        SpannableStringBuilder message = new SpannableStringBuilder();
        if (exception.code == 2) {
            linkifyMessageContent = true;

            message.append(this.activity.getResources().getString(dralalio.launcher.R.string.purchase_failed_time));
            message.append(' ');

            // Opens the system date and time settings from the clicked view
            final class OpenDateSettings extends Lambda<Unit> implements Function1<View, Unit> {
                public OpenDateSettings() {
                    super(1);
                }

                @Override
                public final Unit invoke(View o) {
                    // The argument is expected to be the tapped View, which is also handed to the
                    // launcher.
                    View view = (View) o;
                    Intent intent = new Intent("android.settings.DATE_SETTINGS");
                    ActivityLauncher.startActivity(ProPurchasePresenter.this.activity, intent, view);
                    return Unit.INSTANCE;
                }
            }
            OpenDateSettings openDateSettings = new OpenDateSettings();
            // Appended with a LambdaClickableSpan wrapping OpenDateSettings, so tapping this text
            // calls invoke with the tapped view.
            message.append(this.activity.getText(dralalio.launcher.R.string.analytics_request_open_clock_settings), new LambdaClickableSpan(openDateSettings), 0);
        }
        else {
            linkifyMessageContent = false;

            message.append(this.activity.getResources().getString(dralalio.launcher.R.string.purchase_failed_unknown));
            message.append(' ');
            message.append(this.activity.getResources().getString(dralalio.launcher.R.string.purchase_failed_contact_developer));
            message.append('\n');
            message.append('\n');

            DatabaseLog databaseLog = DatabaseLog.INSTANCE;
            StringBuilder detail = new StringBuilder();
            databaseLog.getClass();
            // The exception details are collected into a plain StringBuilder, then formatted and
            // added after two blank lines.
            DatabaseLog.appendDetails(exception, detail);

            message.append(SpanUtils.applyMonospace(detail));
        }

        if (paymentNotCompleted) {
            message.append("\n\n");
            message.append(this.activity.getResources().getString(dralalio.launcher.R.string.purchase_not_completed_refund));
        }

        this.headerTextView.setVisibility(View.VISIBLE);
        this.headerTextView.setText(this.activity.getResources().getString(title));

        this.contentTextView.setVisibility(View.VISIBLE);
        // LinkMovementMethod lets the span receive taps, and the SPANNABLE buffer type keeps the
        // span in the displayed text.
        if (linkifyMessageContent) {
            this.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            this.contentTextView.setText((CharSequence) message, TextView.BufferType.SPANNABLE);
        }
        else {
            this.contentTextView.setText(message);
        }

        this.primaryButtonView.setVisibility(View.VISIBLE);
        this.primaryButtonView.setText(this.activity.getResources().getText(dralalio.launcher.R.string.purchase_failed_button_retry));

        this.secondaryButtonView.setVisibility(View.VISIBLE);
        this.secondaryButtonView.setText(this.activity.getResources().getText(dralalio.launcher.R.string.purchase_failed_button_contact));

        this.primaryButtonView.setOnClickListener(new RetryClickListener(this));
        // The contact listener gets the same exception that produced the message.
        this.secondaryButtonView.setOnClickListener(new MailErrorReportListener(this, exception));
    }
}
