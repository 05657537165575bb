/*
 * Holds a single content URI for an artwork provider, parsed once when the class loads.
 */
package app.di;

import android.net.Uri;

public final class MuzeiArtworkUri {
	public static final Uri ARTWORK_URI = Uri.parse("content://com.google.android.apps.muzei/artwork");
}
