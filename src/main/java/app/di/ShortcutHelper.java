package app.di;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The shortcut helper's dependencies: user profiles, dialog dimensions, the search-key normalizer, the
 * package manager and the context, as ShortcutFactory resolves them.
 */
public final class ShortcutHelper {
    public final UserHandleHelper userHandleHelper;
    public final ColorPalette2 colorPalette2;
    public final Serializer serializer;
    public final PackageManager packageManager;
    public final Context context;

    public ShortcutHelper(UserHandleHelper userHandleHelper, ColorPalette2 colorPalette2, Serializer serializer, PackageManager packageManager, Context context) {
        this.userHandleHelper = userHandleHelper;
        this.colorPalette2 = colorPalette2;
        this.serializer = serializer;
        this.packageManager = packageManager;
        this.context = context;
    }
}
