/*
 * Fills a font selection sheet in display order: a title, two preset fonts (states 2 and 3), the
 * system font (state 0), the current custom font (state 1) if its file is among the given fonts,
 * then every other loadable font file with a remove action. It then marks the sheet's state as the
 * stored font type, installs a FontSelectAction that is given that starting option, and adds an
 * "add custom font" button. Only the font type, the custom file name and the hybrid flag are read
 * from the preferences; the file list comes from the caller.
 */
package app.di

import android.graphics.Typeface
import dralalio.launcher.R
import dralalio.launcher.dialog.SelectionSheet
import dralalio.launcher.dialog.SurveyDialogs
import java.io.File

class FontPickerBuilder(val fontManager: FontManager, val fonts: List<File>) :
    (SurveyDialogs<BaseMarker>.Builder) -> Unit {
    override fun invoke(sheet: SurveyDialogs<BaseMarker>.Builder) {
        // The builder must be a FontPickerRequest.Builder, or require throws
        // IllegalArgumentException before anything is added.
        require(sheet is FontPickerRequest.Builder)
        with(sheet) {
            setTitleRes(R.string.pref_font)

            // add default presets
            addItem(
                StandardFontOption(2), R.string.font_name_default_v2,
                description = context.getString(
                    R.string.concatenation_colon, context.getString(R.string.font_primary_font),
                    context.getString(R.string.font_name_work_sans)
                ),
                typeface = fontManager.fontResource(R.font.work_sans_medium)
            )
            addItem(
                StandardFontOption(3), R.string.font_family_niagara_pro,
                description = context.getString(
                    R.string.concatenation_colon, context.getString(R.string.font_primary_font),
                    context.getString(R.string.font_name_josefin_sans)
                ),
                typeface = fontManager.fontResource(R.font.josefin_sans)
            )

            // check our current font to figure out what item to select
            val currentFont = StandardFontOption(fontManager.getFontType())
            // If no file name is stored, this is null and no file's name equals it, so no current
            // custom font file is found.
            val currentFileName = fontManager.preferences
                .getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)
            // only a custom font (type 1) has a file
            val currentFontFile = when (fontManager.getFontType()) {
                // If the stored name matches no file, the result is null: the current font then
                // gets no entry of its own and the list is not filtered.
                1 -> fonts.firstOrNull {
                    it.name == currentFileName
                }
                else -> null
            }

            // if we had the current font file selected, it'll be removed from list
            val currentFonts = if (currentFontFile != null) {
                // Only the filtered list is sorted with FileComparator. For example, files [c, a,
                // b] with current b become [a, c]. With no current file, fonts keep the order they
                // were given in.
                fonts.filter { it != currentFontFile }.sortedWith(FileComparator())
            } else fonts

            // add the system font option
            addItem(state = StandardFontOption(0), nameRes = R.string.font_name_system, typeface = Typeface.DEFAULT)
            // show the current custom font
            if (currentFontFile != null) {
                // Hybrid mode counts as enabled when the key has never been written.
                val useHybridMode = fontManager.preferences.getBoolean(
                    "dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE",
                    true
                )
                val statePart = context.getString(
                    when (useHybridMode) {
                        true -> R.string.state_enabled
                        false -> R.string.state_disabled
                    }
                )
                val actionMsg = context.getString(R.string.button_tap_to_change)
                val description = context.getString(R.string.concatenation_hybrid_font,
                    context.getString(R.string.font_hybrid_mode), statePart, actionMsg)
                // This entry carries state 1, the same state as currentFont for a custom font, so
                // it is the item that shows as selected.
                addItem(
                    StandardFontOption(1), name = fontManager.getFontName(),
                    description = description, typeface = fontManager.getFontSet().getTypeface(false, true)
                )
            }
            // add each of our fonts
            if (currentFonts.isNotEmpty()) {
                currentFonts.forEach { file ->
                    val typeface = FontManager.loadTypeface(file)
                    // A file for which loadTypeface returns null gets no entry and is skipped
                    // without notice.
                    if (typeface != null) {
                        addItem(
                            FontFileMarker(file), name = FontManager.stripExtension(file.name), typeface = typeface,
                            moreOptions = FontRemoveAction(fontManager, file)
                        )
                    }
                }
                // The remove hint is added once whenever the list is non-empty, even if no file in
                // it produced a typeface.
                addMessage(R.string.font_remove_hint)
            }

            // select the current font
            state = currentFont

            // selection callback
            selectionCallback(FontSelectAction(fontManager, currentFont))

            // "add custom font" button
            addNegativeButtonRes(R.string.font_add_custom_font, AddCustomFontAction(fontManager))
        }
    }
}
