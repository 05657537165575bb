/*
 * Wraps an installed application as a launcher item keyed by its package name and user, and
 * labelled with the label the package manager loads for it. When the icon pack manager has a
 * provider, createDefaultIcon asks it for an icon for the app's launch component. It hands the
 * provider a loader that reads the package manager's own icon. Whichever drawable results is
 * turned into bitmap info through the icon cache for the item's user.
 */
package app.di;

import kotlin.jvm.internal.Lambda;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import kotlin.jvm.functions.Function0;
import app.ItemInfo;

public final class AppPackageItem extends PackageItemBase {
    public final ApplicationInfo applicationInfo;
    public final PackageManager packageManager;

    public AppPackageItem(ApplicationInfo applicationInfo, PackageManager packageManager,
                          UserHandle userHandle, ItemInfo.Payload payload) {
        super(new AppKey(applicationInfo.packageName, userHandle), toLabel(applicationInfo.loadLabel(packageManager)), payload);
        this.applicationInfo = applicationInfo;
        this.packageManager = packageManager;
    }

    /**
     * A String label is returned as is. Any other CharSequence, such as styled text, is flattened
     * with toString.
     */
    private static String toLabel(CharSequence label) {
        if (label instanceof String) {
            return (String) label;
        }
        return label.toString();
    }

    @Override
    public final Drawable createDefaultIcon(Context context) {
        CustomIconProvider provider = this.iconPackManager.getIconProvider();
        CacheStore4 iconManager = this.iconManager;
        Drawable iconResource = null;

        if (provider != null) {
            Function0<Drawable> loader = new LoadIconFunction();
            iconManager.prepare();
            iconResource = provider.loadIcon(context, launchKey(), loader, iconManager.getMaxIconSize());
        }

        AppKey key = this.itemType;
        // The last argument to createBitmapInfo is false only when the provider returned an icon.
        // With no provider, or when the provider returned null, the app's own icon is loaded and
        // the flag is true.
        return iconResource != null
                ? iconManager.getIconCache().createBitmapInfo(iconResource, key.user, false)
                : iconManager.getIconCache().createBitmapInfo(
                this.applicationInfo.loadIcon(this.packageManager),
                key.user,
                true
        );
    }

    /**
     * The component an icon pack names this app by: its launch activity, or the package itself when
     * it has none (a pack then has no icon of its own for it).
     */
    private PackageKey launchKey() {
        Intent launch = this.packageManager.getLaunchIntentForPackage(this.applicationInfo.packageName);
        ComponentName component = launch != null ? launch.getComponent() : null;
        return new PackageKey(this.itemType, component != null ? component.getClassName() : this.applicationInfo.packageName);
    }

    /**
     * Zero-argument lambda given to the provider as its loader. Each invoke loads the app's icon
     * afresh from the outer item's package manager and application info.
     */
    final class LoadIconFunction extends Lambda<Drawable> implements Function0<Drawable> {
        LoadIconFunction() {
            super(0);
        }

        @Override
        public final Drawable invoke() {
            return applicationInfo.loadIcon(packageManager);
        }
    }
}
