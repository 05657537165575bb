/*
 * Adds a configured widget to a feed and, when the widget-stack preference is on, lets up to four
 * widgets share one stack with matched sizes. createWidget first calls resolveStack, which may
 * show dialogs, to decide whether to cancel, clear the feed, replace one chosen widget or just
 * add. Only after that decision does it configure the new widget, change the feed and check the
 * stack limit. allowStack reads the shared preference on every call, so a change takes effect on
 * the next call.
 */
package app.di

import android.content.SharedPreferences
import android.os.Bundle
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import java.util.concurrent.atomic.AtomicReference

class WidgetStackManager(
    private val dispatcher: Navigator,
    private val preferences: SharedPreferences,
    private val stackHost: AppRegistry,
    private val cancelHandler: DialogViewModel,
    private val widgetLauncher: DialogOptions,
    private val dialog: DialogHost,
    val resolver: ActionRunner
): Storage {

    @Throws(WidgetCreationException::class)
    override suspend fun createWidget(item: WidgetItem, feed: Feed, options: Bundle?, stackable: Boolean, dialogOptions: DialogOptions.Callback?): LauncherWidgetView {
        val otherFeed = feed != dispatcher.groupedFeed
        val stackingEnabled = stackHost.isFontSelected()
        val canStack = allowStack() && stackingEnabled
        // The limit is 4 only when both the preference and isFontSelected are true; otherwise the
        // feed holds a single widget.
        val stackCount = if (canStack) 4 else 1

        // Any feed other than the grouped feed needs stacking enabled, so it cancels with code 0
        // before any dialog or configuration.
        if (otherFeed && !stackingEnabled) {
            cancelHandler.showFeatureDiscovered()
            throw UserCanceledWidgetCreationException(0)
        }

        val stack = resolveStack(feed.items.filterIsInstance<LauncherWidgetView>(), otherFeed, stackingEnabled)

        if (stack == StackResult.Ignored) {
            throw UserCanceledWidgetCreationException(0)
        }

        // Configuration runs only after resolveStack returns, so a cancelled dialog never
        // configures a widget.
        val extras = widgetLauncher.configureWidget(item, otherFeed, options, stackable, dialogOptions)

        // Retry clears the whole feed, Found removes only the widget picked for replacement, and
        // Empty leaves the feed untouched.
        if (stack == StackResult.Retry) {
            feed.removeAll(feed.items)
        } else if (stack is StackResult.Found) {
            feed.remove(stack.widget)
        }

        val items = feed.items.filterIsInstance<LauncherWidgetView>()
        // This is checked after removal: with limit 1 and one existing widget, Retry first empties
        // the feed, so the check passes.
        if (items.size >= stackCount) {
            throw WidgetCreationException(2, "Widget stack already full", null)
        }

        val stackTarget = WidgetSizeInfo.Builder.fromProviders(widgetLauncher, items)
        val stackRange = WidgetSizeInfo.Builder.fromProvider(widgetLauncher, extras)
        // Without stacking or size data for either side, the widget is added at its configured
        // size.
        if (!allowStack() || stackRange == null || stackTarget == null) {
            feed.addItem(extras)

            return extras
        }

        // Fit the new widget into the stack's current size, or grow the whole stack to the new widget's minimum
        val info = stackRange.range
        val range = info.heightRange
        val minSize = range.minHeight
        var maxSize = stackTarget.span

        // Example: stack span 300 and new range 200..250 gives 250, while 200..400 keeps 300. A
        // minimum of 350 resizes every existing widget and the new one to 350.
        if (minSize < maxSize) {
            val upper = range.maxHeight
            if (upper <= maxSize) {
                maxSize = upper
            }
        } else {
            for (widget in items) {
                widget.setWidthPx(info.heightRange.minHeight)
                widget.applySize(widgetLauncher)
            }
            maxSize = info.heightRange.minHeight
        }

        extras.setWidthPx(maxSize)
        extras.applySize(widgetLauncher)

        feed.addItem(extras)

        return extras
    }

    override fun allowStack(): Boolean {
        return preferences.getBoolean(PREF_ALLOW_WIDGET_STACK, false)
    }

    override suspend fun confirmRemove(widget: LauncherWidgetView): Boolean {
        return dialog.pickOption(null, RemoveWidgetDialogAction(widget)) == DialogTarget.POSITIVE
    }

    suspend fun resolveStack(items: List<LauncherWidgetView>, canStack: Boolean, autoStack: Boolean): StackResult {
        if (items.isEmpty()) {
            return StackResult.Empty
        }
        if (allowStack()) {
            // A full stack asks which widget to replace; if none is picked, creation is cancelled.
            if (items.size >= 4) {
                val replaced = dialog.collectState(FullWidgetStackDialogAction(items)).firstOrNull()
                return if (replaced != null) StackResult.Found(replaced) else StackResult.Ignored
            }
            // With autoStack and other than one widget, no dialog is shown and the widget is
            // simply added.
            if (autoStack && items.size != 1) {
                return StackResult.Empty
            }
            // The dialog action stores the chosen button in choice
            val choice = AtomicReference<DialogTarget?>(DialogTarget.NEUTRAL)
            dialog.collectState(CreateWidgetStackDialogAction(autoStack, this, choice))
            // Ordinal 0 adds to the stack, 1 clears the feed and any other choice cancels.
            return when (choice.get()!!.ordinal) {
                0 -> StackResult.Empty
                1 -> StackResult.Retry
                else -> StackResult.Ignored
            }
        }
        // Without the stacking preference, the first option replaces the feed's contents and any
        // other option cancels.
        val result = dialog.pickOption(null, ReplaceFavoritesDialogAction(canStack))
        return if (result.ordinal == 0) StackResult.Retry else StackResult.Ignored
    }

    companion object {

        private const val PREF_ALLOW_WIDGET_STACK = "dralalio.launcher.key.ALLOW_WIDGET_STACK"
    }

    sealed class StackResult {

        object Retry : StackResult()
        object Empty : StackResult()
        class Found(val widget: LauncherWidgetView) : StackResult()
        object Ignored : StackResult()
    }
}
