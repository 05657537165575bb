/*
 * Finds the package that owns a bundled string resource, or falls back to the context's own
 * package name when that resource cannot be found.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;

import dralalio.launcher.R;

public final class ResourcePackageResolver {
    public static String getPackageNameForResources(final Context context) {
        try {
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        }
        catch (Resources.NotFoundException ex) {
            return context.getPackageName();
        }
    }
}
