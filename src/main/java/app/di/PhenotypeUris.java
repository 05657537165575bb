/*
 * Builds the content URI for the measurement package name once and serves it from a shared cache.
 */
package app.di;

import android.net.Uri;

public final class PhenotypeUris {
    public static final UriMap uriCache = new UriMap();

    /**
     * Synchronized on the class so the check-then-put on the shared cache cannot interleave; the
     * first call parses and stores, and later calls return the stored Uri.
     */
    public static synchronized Uri getMeasurementUri() {
        String str = "com.google.android.gms.measurement";
        Uri uri = (Uri) uriCache.getOrDefault(str, null);
        if (uri != null) {
            return uri;
        }
        // The package name is URI-encoded and appended to the fixed phenotype authority prefix.
        Uri parse = Uri.parse("content://com.google.android.gms.phenotype/".concat(String.valueOf(Uri.encode(str))));
        uriCache.put(str, parse);
        return parse;
    }
}
