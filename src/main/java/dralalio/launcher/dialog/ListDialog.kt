package dralalio.launcher.dialog

import android.content.Context
import android.view.View

/**
 * The list sheet under the name the category menu (CategoryMenuBuilder) gives it: its Builder fills a selection
 * sheet (SurveyDialogs' Builder, which DialogHost.launch shows) with tappable entries. Declared nowhere in the
 * first commit.
 */
object ListDialog {
    class Builder(@JvmField val sheet: SurveyDialogs<Int>.Builder) {
        val context: Context get() = sheet.context

        fun setTitleRes(textRes: Int) = sheet.setTitleRes(textRes)

        /** An entry that runs [onClick] with the tapped view; the title and summary from text or string resources. */
        fun addItem(
            id: Int,
            titleRes: Int = 0,
            title: CharSequence? = null,
            summaryRes: Int = 0,
            summary: CharSequence? = null,
            icon: Function3<*, *, *, *>? = null,
            onClick: (View) -> Unit,
        ) = sheet.addActionRow(id, titleRes, title, summaryRes, summary, icon, onClick)

        companion object {
            /** The icon loader of a drawable resource. */
            @JvmStatic
            fun createIconRes(resId: Int): Function3<Any, Any, Any, Any> = ThumbnailLoader(resId, null)

            /** What a selection in the sheet runs (the sheet, the picked entry's id). */
            @JvmStatic
            fun selectionCallback(builder: Builder, callback: Function2<*, *, *>) =
                SurveyDialogs.Builder.setSingleSelectionCallback(builder.sheet, callback)
        }
    }
}

/** Shows the list sheet that [populate] fills. */
fun DialogHost.selectionCallbackWithMenu(populate: (ListDialog.Builder) -> Unit) =
    launch<Int> { populate(ListDialog.Builder(this)) }
