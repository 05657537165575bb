package app.di

import android.content.Intent
import android.os.Process
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * The dots icon pack dialog's content (LauncherDialogs.isDotsEnabled, dialog_content_dots_icon_pack):
 * a row of installed apps' icons as the dots pack draws them, so its style is seen before it is
 * applied. Apps the dots pack leaves as they are (no monochrome icon layer) are not shown.
 */
class IconPackDotsHost(private val dialogs: LauncherDialogs) : (SimpleSheetDialog, View) -> Unit {

    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        val context = view.context
        val container = view as LinearLayout
        val size = (context.resources.displayMetrics.density * ICON_SIZE_DP).roundToInt()
        val editor = IconPackEditor(context, dialogs.dialogs)
        dialog.mainScope.launch {
            val icons = withContext(Dispatchers.IO) {
                val packageManager = context.packageManager
                val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                packageManager.queryIntentActivities(launcherIntent, 0)
                    .asSequence()
                    .mapNotNull { info ->
                        val activity = info.activityInfo
                        val key = PackageKey(AppKey(activity.packageName, Process.myUserHandle()), activity.name)
                        editor.loadIcon(context, key, { info.loadIcon(packageManager) }, size)
                    }
                    .take(PREVIEW_COUNT)
                    .toList()
            }
            if (icons.isEmpty()) return@launch
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_HORIZONTAL
            }
            for (icon in icons) {
                row.addView(ImageView(context).apply {
                    setImageDrawable(icon)
                    layoutParams = LinearLayout.LayoutParams(size, size).apply {
                        marginStart = size / 4
                        marginEnd = size / 4
                    }
                })
            }
            container.addView(row)
        }
    }

    companion object {
        /** How many apps the preview shows. */
        const val PREVIEW_COUNT = 5

        const val ICON_SIZE_DP = 48f
    }
}
