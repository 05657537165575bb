package app.di

import android.content.Context
import android.graphics.drawable.Drawable

class DialogContextLoader(
    private val owner: LauncherWidgetView,
) : suspend (Context) -> Drawable? {
    /**
     * The result depends only on the context: the widget's app icon.
     */
    override suspend operator fun invoke(ctx: Context): Drawable? {
        return owner.loadAppIcon(ctx)
    }
}
