package app.di

import android.content.Context
import android.graphics.Typeface
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialog
import dralalio.launcher.dialog.SurveyDialogs

/**
 * The font picker sheet that [FontManager.collectFontChanges] shows: a selection sheet whose radio
 * tiles draw each font's name in that font ([FontRadioTileAdapter], in the [ItemAdapter] sheet).
 * [FontPickerBuilder] fills it through its [Builder].
 */
class FontPickerRequest(
    context: Context,
    payload: BaseDialog.DialogPayload,
    builderAction: (SurveyDialogs<BaseMarker>.Builder) -> Unit,
) : SurveyDialogs<BaseMarker>(context, payload, builderAction) {

    override fun createBuilder(): SurveyDialogs<BaseMarker>.Builder = Builder(context)

    override suspend fun collect(context: DialogHostContext): BaseDialog<out AbstractCollector> =
        ItemAdapter(context, this, payload, buildResult())

    inner class Builder(context: Context) : SurveyDialogs<BaseMarker>.Builder(context) {

        /** The font in use; its tile is the checked one. */
        var state: BaseMarker? = null
            set(value) {
                field = value
                // The tiles are added before the font in use is set: its tile is replaced by a
                // checked copy (copy() flips the check).
                for (index in items.indices) {
                    val item = items[index]
                    if (item is FontRadioTileAdapter.FontTileItem<*> && item.key == value && !item.checked) {
                        items[index] = item.copy()
                    }
                }
            }

        /**
         * Adds a font's tile: its name ([name], else [nameRes]) drawn in [typeface], the
         * [description] below it, and [moreOptions] for a long press.
         */
        fun addItem(
            state: BaseMarker,
            nameRes: Int = 0,
            name: CharSequence? = null,
            description: CharSequence? = null,
            typeface: Typeface?,
            moreOptions: ((View) -> Boolean)? = null,
        ) {
            val title: CharSequence = name ?: context.getText(nameRes)
            items.add(
                FontRadioTileAdapter.FontTileItem<BaseMarker>(
                    title, description, null, null, items.size, state, state == this.state,
                    R.layout.dialog_sheet_tile_radio_button_custom_font, true, typeface, moreOptions,
                )
            )
        }

        /** What runs with the chosen fonts when the user picked one (not on a plain dismiss). */
        fun selectionCallback(callback: (SurveyDialogs<BaseMarker>, Collection<BaseMarker>) -> Unit) {
            selectionCallback = callback
            ignoreSelectionOnDismiss = true
        }

        fun addMessage(textRes: Int) {
            addMessage(context.getText(textRes), false)
        }
    }
}
