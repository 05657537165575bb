package app.di

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.ui.LauncherBaseActivity

// The names the look page's background colour row gives what it runs through: LookScreen builds
// `BackgroundColorModeListener(activity, screen)`, the first commit's ItemClickListener.kt under the name its user
// gives it (ItemClickListener.java is another class of that name).

/** androidx's lifecycleScope as ItemClickListener takes the settings activity's scope. */
object ActivityScopes {
    fun scopeFor(activity: LifecycleOwner): LifecycleCoroutineScope = activity.lifecycleScope

    /** The text typed into a sheet's field (TextInputAction reads the rename sheet's). */
    @JvmStatic
    fun textOf(field: android.widget.EditText): String = field.text.toString()
}

/** The look page's dialogs (ComponentRegistry.dialogHost), where the background colour choice shows. */
val LookScreen.pages: DialogHost
    get() = dialogHost

/** The background colour choice (PageLoader.applyBackgroundMode) under ItemClickListener's name. */
suspend fun PageLoader.updateItems(dialog: DialogHost, activity: LauncherBaseActivity) = applyBackgroundMode(dialog, activity)
