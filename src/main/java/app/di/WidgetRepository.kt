package app.di

import android.content.res.Resources
import app.ItemInfo
import dralalio.launcher.R

/**
 * What the widget picker page (FavoritesWidgetPreview) shows its rows with: the window dimensions ([presenter], whose
 * density scales the previews), an app row's [title] (the app's name) and [subtitle] (how many widgets it has).
 */
class WidgetRepository(val presenter: DialogPresenter, private val resources: Resources) {

    val title: (ItemInfo) -> CharSequence = { app -> app.title }

    val subtitle: (Int) -> CharSequence =
        { count -> resources.getQuantityString(R.plurals.widget_picker_widget_count, count, count) }
}
