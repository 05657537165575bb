package app.di

import android.view.View

/** The agenda sheet's promotion tiles: a tap opens the Pro offer, as a dialog's upgrade button does. */
class PromotionHandler(val dialog: WeatherCalendarDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.promotions.createButtonData(false, ProSource.FEATURE_PREVIEW).onClick.invoke(view)
    }
}
