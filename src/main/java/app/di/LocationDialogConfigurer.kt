/*
 * Fills a survey dialog builder with a location title, a prompt message and two choices, favorites
 * (HOME) and all apps (ALL), each with its own icon.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.SelectionSheet
import dralalio.launcher.dialog.SurveyDialogs
import dralalio.launcher.dialog.addItem

internal object LocationDialogConfigurer : (SurveyDialogs<PageType>.Builder) -> Unit {
    override fun invoke(builder: SurveyDialogs<PageType>.Builder) {
        builder.setTitleRes(R.string.pop_up_location_selection_title)
        SurveyDialogs.Builder.addMessageRes(builder, R.string.pop_up_location_selection_prompt)

        // Each item pairs a PageType key with a title and an icon built by the builder's
        // createIndexedItem.
        builder.addItem(
            PageType.HOME,
            titleRes = R.string.pop_up_location_selection_favorites,
            icon = builder.createIndexedItem(R.drawable.ic_star)
        )
        builder.addItem(
            PageType.ALL,
            titleRes = R.string.pop_up_location_selection_all_apps,
            icon = builder.createIndexedItem(R.drawable.ic_alphabet_24dp)
        )
    }
}
