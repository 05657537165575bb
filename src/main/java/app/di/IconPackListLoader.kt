/*
 * Builds a three-row list from the shared DialogLoader state: a leading recycler row, then two
 * action rows. The first row shows the app icon and notifies the listener; the second launches
 * LoadLayoutContinuation in the state's scope.
 */
package app.di

import dralalio.launcher.R
import kotlinx.coroutines.launch

class IconPackListLoader(
    private val host: DialogHostContext,
    private val state: DialogLoader,
) {
    suspend fun load(): List<TileSheetAdapter.Row?> {
        val ctx = host.getContext()
        return buildList {
            add(TileSheetAdapter.RecyclerRow())
            // Clicking sets state.dialog to null before the listener gets the index's pack and the
            // request.
            add(
                actionRow(
                    label = state.filter.isAppItem(),
                    icon = state.source.loadAppIcon(ctx, state.index.packageName),
                    onClick = {
                        state.dialog = null
                        state.listener.onIconPackSelected(state.index.pack, state.request)
                    },
                    position = 1,
                ),
            )
            // Clicking does not load inline; it starts a coroutine on state.scope.
            add(
                actionRow(
                    label = ctx.getString(R.string.more_icon_packs),
                    icon = state.source.createStyledDrawable(
                        ctx,
                        R.drawable.ic_expand_more_24dp,
                    ),
                    onClick = { state.scope.launch(block = LoadLayoutContinuation(state)) },
                    position = 2,
                ),
            )
        }
    }
}
