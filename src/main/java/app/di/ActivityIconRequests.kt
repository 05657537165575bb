package app.di

import android.graphics.drawable.Drawable

/**
 * The request's icon as the home screen draws it (the "use the pack's icon?" preview of
 * DataRepository.applyIconPackIcon): the pack's drawable, rendered at the icon size by the icon
 * cache; null when the pack has no such drawable.
 */
fun ActivityIconRequest.loadIcon(iconPackSource: CoroutineScopeHolder, iconManager: CacheStore4): Drawable? {
    val drawable = loadDrawable(iconPackSource) ?: return null
    return iconManager.getIconCache().createBitmapInfo(drawable, null)
}
