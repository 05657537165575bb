package app.di;

import android.net.Uri;

/** Muzei's live wallpaper serves its current artwork image at this content provider address (its API's MuzeiContract.Artwork). */
final class MuzeiArtworkContract {
    private MuzeiArtworkContract() {
    }

    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.apps.muzei/artwork");
}
