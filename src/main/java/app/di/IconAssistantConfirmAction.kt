package app.di

import android.view.View
import app.DataRepository
import app.HomePresenter

/**
 * The icon pack sheet's icon assistant switch: shows the icon assistant dialog, where the user
 * turns the assistant on or off.
 */
class IconAssistantConfirmAction(
    private val repository: DataRepository,
    private val host: HomePresenter,
) : (View, Boolean) -> Unit {
    override fun invoke(view: View, checked: Boolean) {
        repository.showIconAssistantDialog(host)
    }
}
