package app.di

/** Takes the section that PopupWidgetController.loadWidgets builds for an item's pop-up. */
fun interface ItemReceiver {
    fun accept(section: WidgetSection)
}
