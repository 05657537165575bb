package app.di

import android.content.Context
import dralalio.launcher.dialog.ImagePickerItem

class DialogContextLoader(
    private val owner: LauncherWidgetView,
) {
    /**
     * The item argument is ignored; the result depends only on the context.
     */
    suspend operator fun invoke(item: ImagePickerItem, ctx: Context): Any? {
        return owner.loadDefaultIcon(ctx)
    }
}
