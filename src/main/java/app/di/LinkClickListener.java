/*
 * On each tap, builds a view intent from the item's link URL and starts it from the tapped view's
 * context.
 */
package app.di;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** A tap on a question's link opens the link in the browser. */
public final class LinkClickListener implements View.OnClickListener {
    public final SettingsPresenter owner;
    public final SettingsPresenter.FaqItem item;

    public LinkClickListener(SettingsPresenter owner, SettingsPresenter.FaqItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.linkUrl));
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DatabaseLog.logError(e);
        }
    }
}
