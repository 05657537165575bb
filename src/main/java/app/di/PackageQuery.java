package app.di;

import android.content.pm.PackageManager;

/**
 * Resolves an icon pack for a package and runs a query that reports to a callback.
 */
public interface PackageQuery {
    public IconPackDescriptor resolve(PackageManager pm, String pkg);
    public Object query(ResultCallback callback);

}
