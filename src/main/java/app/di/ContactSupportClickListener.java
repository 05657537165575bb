package app.di;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

/**
 * ManagePresenter's "Contact support": a mail to support about the account error, with its details
 * (DatabaseLog.appendDetails, as the sheet shows them), in the way MailErrorReportListener writes one
 * for a failed purchase.
 */
public final class ContactSupportClickListener implements View.OnClickListener {
    public final ManagePresenter presenter;

    public ContactSupportClickListener(ManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        Context context = presenter.activity;
        StringBuilder details = new StringBuilder();
        DatabaseLog.appendDetails(presenter.exception, details);

        // ACTION_SENDTO with a "mailto:" URI offers only mail apps; the address goes in EXTRA_EMAIL.
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
        mailIntent.setData(Uri.parse("mailto:"));
        mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ context.getString(R.string.support_mail_address) });
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.account_error_title));
        mailIntent.putExtra(Intent.EXTRA_TEXT, details.toString());
        ActivityLauncher.startActivity(context, mailIntent, view);
    }
}
