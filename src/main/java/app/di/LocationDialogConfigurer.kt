package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.SurveyDialogs

internal object LocationDialogConfigurer : (SurveyDialogs<PageType>.Builder) -> Unit {
    override fun invoke(builder: SurveyDialogs<PageType>.Builder) {
        builder.setTitleRes(R.string.pop_up_location_selection_title)
        SurveyDialogs.Builder.addMessageRes(builder, R.string.pop_up_location_selection_prompt)

        builder.addPageItem(
            pageType = PageType.HOME,
            labelRes = R.string.pop_up_location_selection_favorites,
            thumbIcon = builder.createIndexedItem(R.drawable.ic_star)
        )
        builder.addPageItem(
            pageType = PageType.ALL,
            labelRes = R.string.pop_up_location_selection_all_apps,
            thumbIcon = builder.createIndexedItem(R.drawable.ic_alphabet_24dp)
        )
    }
}
