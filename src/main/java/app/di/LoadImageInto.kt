/*
 * Suspends while the source resolves a drawable with the anchor view's context, then sets that
 * drawable on the image view.
 */
package app.di

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/** Loads an image from a [LocationSource] and sets it into an [AppCompatImageView]. */
suspend fun loadImageInto(source: LocationSource, anchorView: View, imageView: AppCompatImageView) {
    val drawable = source.loadIcon(anchorView.context)
    imageView.setImageDrawable(drawable)
}
