/*
 * Shows icon-pack dialogs through the injected DialogHost and records the answers. isDotsEnabled
 * builds one dialog whose setup depends on a flag read beforehand, and it reports true only for a
 * positive answer while that flag holds. saveSettings runs three list dialogs one after another,
 * each preselected from a stored int (default 0), and it writes each returned choice back to
 * SharedPreferences.
 */
package app.di

import android.content.SharedPreferences
import androidx.core.content.edit
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.dialog.addItem

class LauncherDialogs(
    val iconPackRepository: DialogHost,
    @JvmField
    val prefs: SharedPreferences,
    @JvmField
    val dialogs: PageLoader,
    val resources: ActivityInfoResolver,
    val coroutineScope: ModelApi,
    val launcherSettings: Navigator,
    val stateHolder: ActionRunner,
    val dotsSettings: AppRegistry,
    entityCache: CacheStore4,
) {

    /**
     * Evaluated once at construction, because entityCache is a plain constructor parameter and is
     * not kept as a field.
     */
    val iconPackConfig = entityCache.getIconCache()

    suspend fun isDotsEnabled(): Boolean {
        // Read before the dialog is built, so one value both selects the branch below and gates
        // the returned result.
        val isDotsEnabled = dotsSettings.isFontSelected()
        val result = iconPackRepository.pickOption(null) {
            setContentRes(R.string.icon_pack_dots)
            setCancelable(true)
            addButtonRes(R.layout.dialog_content_dots_icon_pack, IconPackDotsHost(this@LauncherDialogs))
            setTitleRes(R.string.icon_pack_dots_summary, false, false)
            // When the flag is set, an apply action is shown; otherwise stateHolder is attached
            // instead.
            if (isDotsEnabled) {
                setImageRes(R.string.icon_pack_apply, 0, true, false, false, null)
            } else {
                setActionRunner(stateHolder, false)
            }
            setCustomView(null)
        }
        // Both conditions must hold: POSITIVE with the flag false still returns false.
        return result == DialogTarget.POSITIVE && isDotsEnabled
    }

    // Asks for each icon pack option in turn and stores the picked value.
    suspend fun saveSettings() {
        // Each run block keeps value and current local, so the three sections can reuse these
        // names.
        run {
            val value = prefs.getInt("dralalio.launcher.key.NLD_ICON_PACK_BACKGROUND_TYPE", 0)
            val current = iconPackRepository.collectState {
                setTitle("Style")
                addItem(0, 0, "Outlined", 0, null, null, false)
                addItem(1, 0, "Material You", 0, null, null, false)
                addItem(2, 0, "Colorful", 0, null, null, false)
                addItem(3, 0, "Sticker", 0, null, null, false)
                // Preselects the stored index; with no saved key this is 0, "Outlined".
                replaceMatchingItem(value)
            }.firstOrNull()?.toInt()
            current?.let { next ->
                prefs.edit {
                    putInt("dralalio.launcher.key.NLD_ICON_PACK_BACKGROUND_TYPE", next)
                }
            }
        }

        // Same pattern with three choices, indices 0 to 2.
        run {
            val value = prefs.getInt("dralalio.launcher.key.NLD_ICON_PACK_STROKE_WIDTH", 0)
            val current = iconPackRepository.collectState {
                setTitle("Line Thickness")
                addItem(0, 0, "Thin", 0, null, null, false)
                addItem(1, 0, "Medium", 0, null, null, false)
                addItem(2, 0, "Thick", 0, null, null, false)
                replaceMatchingItem(value)
            }.firstOrNull()?.toInt()
            current?.let { next ->
                prefs.edit {
                    putInt("dralalio.launcher.key.NLD_ICON_PACK_STROKE_WIDTH", next)
                }
            }
        }

        run {
            val value = prefs.getInt("dralalio.launcher.key.NLD_ICON_PACK_FILL_TYPE", 0)
            val current = iconPackRepository.collectState {
                setTitle("Fill Type")
                addItem(0, 0, "No fill", 0, null, null, false)
                addItem(1, 0, "Light fill", 0, null, null, false)
                addItem(2, 0, "Duotone", 0, null, null, false)
                replaceMatchingItem(value)
            }.firstOrNull()?.toInt()
            // A choice of 0 is still written, so "No fill" overwrites any earlier value.
            current?.let { next ->
                prefs.edit {
                    putInt("dralalio.launcher.key.NLD_ICON_PACK_FILL_TYPE", next)
                }
            }
        }
    }
}
