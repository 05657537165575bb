package dralalio.launcher.dialog

import android.content.Context
import android.graphics.drawable.Drawable

internal class DrawableProvider(private val drawable: Drawable) {
    suspend operator fun invoke(context: Context) = drawable
}
