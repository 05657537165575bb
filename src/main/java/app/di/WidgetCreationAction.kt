/*
 * Input action that writes the provider's item into the host's feed group and then binds the
 * host's widget.
 */
package app.di

import android.os.Bundle
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlinx.coroutines.CoroutineScope

internal class WidgetCreationAction(
    private val host: FavoritesWidgetPreview,
    private val provider: WidgetItemHolder
) : InputAction {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A user cancellation is ignored without feedback, other creation failures from either
        // call go to superPreview.onError, and a failed write skips bindWidget.
        try {
            host.itemCallback.write(provider.item, host.feedGroup, Bundle(), true, null)
            host.widgetController().bindWidget(host.widgetInfo)
        } catch (_: UserCanceledWidgetCreationException) {
        } catch (e: WidgetCreationException) {
            host.superPreview.onError(e, null)
        }
    }
}
