/*
 * Builds and launches a support email when a purchase fails. The email describes the failure using
 * the presenter's context, account and client state and the caught PvException.
 */
package app.di;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.util.PvException;

public final class MailErrorReportListener implements View.OnClickListener {
    public MailErrorReportListener(ProPurchasePresenter owner, dralalio.launcher.util.PvException e) {
        this.owner = owner;
        this.error = e;
    }

    public final ProPurchasePresenter owner;

    public final PvException error;

    /**
     * The subject comes from a string resource. The body is filled in from the error message, a
     * fixed version label, device model, OS version, client state, account id and the error's
     * detail text.
     */
    @Override public final void onClick(View view) {
        Context context = owner.activity;
        var subject = context.getString(R.string.purchase_failed_error_mail_subject);
        var account = owner.listener.currentAccount();
        Object accountId;
        // Falls back to the literal "none" when there is no account or the account has no id, so
        // the mail template always gets a value.
        if (account == null || (accountId = account.userId) == null) {
            accountId = "none";
        }
        var text = context.getString(
                R.string.purchase_failed_error_mail_text,
                error.getMessage(),
                "1.9.1",
                ApplicationSource.Companion.getDeviceModel(),
                ApplicationSource.Companion.getOsVersion(),
                owner.clientState.getUserId(),
                accountId,
                error.detail.getDetails()
        );

        var mailIntent = new Intent(Intent.ACTION_SENDTO);
        var mailAddress = context.getString(R.string.support_mail_address);

        // A "mailto:" URI with ACTION_SENDTO limits the chooser to email apps, and the support
        // address goes in EXTRA_EMAIL as a one-element array.
        mailIntent.setData(Uri.parse("mailto:"));
        mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ mailAddress });
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        mailIntent.putExtra(Intent.EXTRA_TEXT, (CharSequence) text);

        ActivityLauncher.startActivity(context, mailIntent, view);
    }
}
