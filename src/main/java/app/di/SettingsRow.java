/*
 * Models a settings list row whose key, title, icon, click handler, badge and tint can each be
 * replaced by a default chosen through bits of the defaults mask. Later it builds its icon through
 * the optional icon pack provider and the tint helper, and it forwards launches to the stored
 * click handler.
 */
package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Lambda;
import app.ItemInfo;

public class SettingsRow extends ItemInfo {
    public final Drawable icon2;
    public final Function4<SettingsRow, View, ListItem, Bundle, Unit> clickListener;
    public final boolean showBadge;
    public final boolean hasTint;
    public final boolean enabled;

    public SettingsRow() {
        super(null, null, null, null, 0, null, null);
        throw null;
    }

    public SettingsRow(ItemInfo.Payload payload, int titleRes, String title, int iconRes, Drawable icon, Function4 clickListener, int position, boolean showBadge, boolean hasTint, AppKey appKey, int defaults) {
        // Bit 0x200 swaps the given appKey for one built from the launcher package and the payload
        // user id. Bit 0x40 forces the key position to 0. The title is resolved twice, once for
        // the item and once for its TextSection.
        super((defaults & 0x200) != 0 ? new AppKey("dralalio.launcher", payload.userManager.getCurrentUser()) : appKey, new ItemKey((defaults & 0x40) != 0 ? 0 : position, 6), resolveTitle(payload, titleRes, title, defaults), "#", -1, new TextSection(resolveTitle(payload, titleRes, title, defaults)), payload);

        // Bit 0x10 discards the passed icon and loads it from iconRes, or from resource 0 when bit
        // 8 is also set; for example, defaults 0x14 loads both the title and the icon from their
        // ids.
        if ((defaults & 0x10) != 0) icon = ContextCompat.getDrawable(payload.context, (defaults & 8) != 0 ? 0 : iconRes);

        // Bit 0x20 drops the handler, so launch does nothing. Bit 0x100 forces hasTint to false,
        // and bit 0x80 below forces showBadge to false.
        Function4 listener = (defaults & 0x20) == 0 ? clickListener : null;
        boolean flag = (defaults & 0x100) == 0 ? hasTint : false;

        this.icon2 = icon;
        this.clickListener = listener;
        this.showBadge = (defaults & 0x80) != 0 ? false : showBadge;
        this.hasTint = flag;
        this.enabled = true;
    }

    /**
     * Bit 4 makes the title come from resources, using id 0 instead of titleRes when bit 2 is set.
     */
    private static String resolveTitle(Payload payload, int titleRes, String title, int defaults) {
        return (defaults & 4) != 0 ? payload.context.getString((defaults & 2) != 0 ? 0 : titleRes) : title;
    }

    public static BadgeDrawable createTintedDrawable(Drawable icon, Context context) {
        return new BadgeDrawable(context, icon, ThemeUtils.getThemeColor(context, R.attr.primaryColorThinAgainstWhite), ContextCompat.getColor(context, R.color.white), 0.25f);
    }

    @Override
    public Object load(Navigator well, Continuation<? super Feed> continuation) {
        return null;
    }

    @Override
    public boolean shouldTint() {
        return this.hasTint;
    }

    @Override
    public final boolean shouldWatchIcon() {
        return this.enabled;
    }

    @Override
    public Drawable createDefaultIcon(Context context) {
        Drawable icon = this.icon2;
        // A row without an icon has no default icon.
        if (icon == null) return null;

        CustomIconProvider iconPackManager = this.iconPackManager.getIconProvider();
        CacheStore4 iconCache = this.iconManager;
        Drawable createTintedDrawable;
        if (iconPackManager != null) {
            final class TintedIconLoader extends Lambda implements Function0 {
                TintedIconLoader() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return SettingsRow.createTintedDrawable(icon, context);
                }
            }
            TintedIconLoader loader = new TintedIconLoader();
            // The loader builds the tinted drawable only when the provider invokes it; a null
            // result from the provider falls back to building it directly.
            iconCache.prepare();
            createTintedDrawable = iconPackManager.loadIcon(context, new PackageKey(this.itemType, this.itemType.packageName), loader, iconCache.getMaxIconSize());
            if (createTintedDrawable == null) {
                createTintedDrawable = createTintedDrawable(icon, context);
            }
        } else {
            createTintedDrawable = createTintedDrawable(icon, context);
        }

        return iconCache.getIconCache().createBitmapInfo(createTintedDrawable, this.itemType.user, false);
    }

    @Override
    public boolean isPersistable() {
        // Persistence follows showBadge, so bit 0x80 also makes the row non-persistable.
        return showBadge;
    }

    @Override
    public void relayLog(ActionCallback well, View view, ListItem activityInfo, Bundle bundle) {
        Function4<SettingsRow, View, ListItem, Bundle, Unit> function4 = this.clickListener;
        if (function4 != null) function4.invoke(this, view, activityInfo, bundle);
    }

}
