package app.di

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The first-run gate: whether the first start's setup is still to be done again. LauncherBootstrap
 * clears it while the boot state is that of a first start.
 */
class LockStore(private val preferences: SharedPreferences) {
    fun setDirty(dirty: Boolean) {
        preferences.edit { putBoolean(KEY_FIRST_RUN_DIRTY, dirty) }
    }

    companion object {
        const val KEY_FIRST_RUN_DIRTY = "dralalio.launcher.key.FIRST_RUN_DIRTY"
    }
}
