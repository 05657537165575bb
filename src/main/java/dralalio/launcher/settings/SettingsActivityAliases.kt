package dralalio.launcher.settings

import android.content.Context
import android.view.View

/** Opens the launcher's settings (the widget picker page's name for [SettingsActivity.Companion.launch]). */
fun SettingsActivity.Companion.start(context: Context, view: View?) = launch(context, view)
