/*
 * Its default icon ignores the given context and comes from createIcon(false); the constructor
 * only forwards the record, payload and helper to the parent.
 */
package app.di;

import app.ItemInfo;
import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DefaultLocationSource extends LocationSource {

    public DefaultLocationSource(ShortcutRecord shortcutRecord, ItemInfo.Payload payload, ContextHelperImpl contextHelperImpl) {
        super(shortcutRecord, payload, contextHelperImpl);
    }

    @Override
    public final Drawable createDefaultIcon(Context context) {
        return createIcon(false);
    }
}
