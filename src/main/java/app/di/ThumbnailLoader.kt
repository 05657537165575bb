package app.di

import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
// The dots sheet's settings holder (SheetContentBinder's) is LauncherDialogs: prefs, dialogs,
// resources, coroutineScope (the model), launcherSettings and iconPackConfig
import app.di.LauncherDialogs as IconPackSettings
// The decoder is handed over in kotlin's shared-variable box (SheetContentBinder's ObjectRef)
import kotlin.jvm.internal.Ref.ObjectRef as IconFetcher
// What SheetContentBinder puts in the box (`new IconDecoder(ctx, settings.dialogs)`) is the dots pack
import app.di.IconPackEditor as IconDecoder

class ThumbnailLoader(
    private val titleView: TextView,
    private val iconView: ImageView,
    private val settings: IconPackSettings,
    private val iconFetcher: IconFetcher<IconDecoder>,
) {

    /**
     * As SheetContentBinder builds it, the form of kotlin's launch body: the last argument is the completion a
     * suspend lambda is built with (null: the launch hands on its own), so the loader is started with [asBlock].
     */
    constructor(titleView: TextView, iconView: ImageView, settings: IconPackSettings, iconFetcher: IconFetcher<IconDecoder>, completion: Continuation<*>?) :
        this(titleView, iconView, settings, iconFetcher)

    suspend fun load(scope: CoroutineScope) {
        // Current app first, then the remaining shortcut items in random order.
        val items = withContext(Dispatchers.IO) {
            val current = settings.coroutineScope.currentApp()
            val currentItem = current?.let { settings.coroutineScope.getItemAt(it.id, true) }
            buildList {
                currentItem?.let(::add)
                addAll(settings.launcherSettings.screenId.index.shuffled().filterIsInstance<AppShortcutItem>())
            }
        }

        // Nothing to cycle through, so the loop below never starts.
        if (items.isEmpty()) return

        // Cycles through the items endlessly, fading each title and icon in and out.
        var index = 0
        while (true) {
            // The counter keeps rising and the modulo wraps it, so items repeat in the same
            // shuffled order; the empty check above is what keeps this from dividing by zero.
            val item = items[index++ % items.size]
            val drawable = scope.async(Dispatchers.Default) {
                settings.resources.getActivityInfo(item.componentInfo)?.let { info ->
                    settings.iconPackConfig.decode(info, iconFetcher.element, null, round = true)
                        ?.let { BitmapInfo(it.bitmap) }
                }
            }
            // Decoding starts before this pause, so the 600 ms gap overlaps the fetch instead of
            // adding to it.
            delay(600)
            val decoded = drawable.await()
            titleView.text = item.title
            iconView.setImageDrawable(decoded)
            iconView.fadeIn(duration = 300)
            titleView.fadeIn(duration = 300)
            delay(1_200)
            iconView.fadeOut()
            // Only the title fade is awaited, so both fades are expected to end together before
            // the next item.
            titleView.fadeOut().await()
        }
    }
}

/** The loader as the block CoroutineLauncher launches for Java callers (SheetContentBinder): its load in the launch's scope. */
fun ThumbnailLoader.asBlock(): suspend CoroutineScope.() -> Unit = { load(this) }
