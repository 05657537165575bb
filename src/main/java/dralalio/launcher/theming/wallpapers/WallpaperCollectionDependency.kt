package dralalio.launcher.theming.wallpapers

import android.content.ComponentCallbacks
import app.di.ApiClient as CacheStore2
import app.di.componentScope

// Resolves the CacheStore2 instance from the scope bound to the given component.
class WallpaperCollectionDependency(
    val callbacks: ComponentCallbacks
) : () -> CacheStore2 {
    override fun invoke(): CacheStore2 {
        return componentScope(callbacks).get(null, CacheStore2::class, null)
    }
}
