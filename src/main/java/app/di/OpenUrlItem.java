/*
 * An action item that, when launched, opens its stored url with an ACTION_VIEW intent started
 * through ActivityLauncher from the item's context. isEnabled always returns true.
 */
package app.di;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import app.ItemInfo;

public final class OpenUrlItem extends ItemAction2 {
    public final boolean enabled;
    public final String url;

    public OpenUrlItem(String str, String str2, long j, Context context, CacheStore4 cacheStore) {
        super(str, null, null, j, true, context, cacheStore, 6);
        this.url = str2;
        this.enabled = true;
    }

    @Override
    public final void launch(ActionCallback actionCallback, ItemInfo itemInfo, View view) {
        // Uri.parse does not check the string, so a malformed url only causes a problem once the
        // intent is started.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
        ActivityLauncher.startActivity(this.context, intent, view);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
