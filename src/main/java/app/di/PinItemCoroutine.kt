/*
 * Pins a requested widget from the add-item screen: builds a spec from the pin request's provider
 * info, has the widget creator configure it, and completes the pin with the result's span.
 */
package app.di

import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException

suspend fun AddItemActivity.pinItemCoroutine() {
    // pinItemRequest must be set before this runs, or the non-null assertion throws.
    val newItem = WidgetSpec(
        spanX = 0,
        info = pinItemRequest!!.getAppWidgetProviderInfo(this),
        featureMode = featureConfig.value.featureMode
    )
    try {
        val widget = widgetCreator.value.configureWidget(
            item = newItem,
            host = navigatorLazy.value.createHostInfo(),
            extras = extras,
            replaceExtras = false,
            activity = this
        )
        AddItemActivity.completeWidgetPin(this, widget.spanX)
    } catch (e: UserCanceledWidgetCreationException) {
        // The user canceled widget creation; nothing to report
    } catch (e: WidgetCreationException) {
        errorReporter.value.reportError(e, null)
    }
}
