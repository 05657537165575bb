package app.di.tilesheet

import android.widget.ImageView
import app.di.ActivityIconRequest
import app.di.CacheStore4
import app.di.CoroutineScopeHolder
import app.di.loadIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows [request]'s icon (the pack's drawable as the icon cache renders it) in [view], loaded off the main thread in
 * [scope]; a view rebound to another tile meanwhile keeps that tile's icon.
 */
fun showSuggestedIcon(scope: CoroutineScope, view: ImageView, request: ActivityIconRequest, iconPacks: CoroutineScopeHolder, iconCache: CacheStore4) {
    view.tag = request
    scope.launch {
        val icon = withContext(Dispatchers.IO) { request.loadIcon(iconPacks, iconCache) }
        if (view.tag === request) view.setImageDrawable(icon)
    }
}
