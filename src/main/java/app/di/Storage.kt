package app.di

import android.os.Bundle
import dralalio.launcher.widget.WidgetCreationException

/**
 * Puts new widgets into a widget area of the home screen (a feed), stacking them where widget
 * stacks are allowed, and asks before a widget is removed. WidgetStackManager is the app's one.
 */
interface Storage {

    /**
     * Binds a widget of the given provider and adds it to the feed: as one more widget of its
     * stack when stacks are allowed, in place of the feed's widget otherwise. Throws
     * UserCanceledWidgetCreationException when the user turns it down.
     */
    @Throws(WidgetCreationException::class)
    suspend fun createWidget(
        item: WidgetItem,
        feed: Feed,
        options: Bundle?,
        stackable: Boolean,
        dialogOptions: DialogOptions.Callback?,
    ): LauncherWidgetView

    /** Whether widget stacks are unlocked (by the arcade game, or by the secret command). */
    fun allowStack(): Boolean

    /** Asks the user whether to remove the widget; true when they confirm. */
    suspend fun confirmRemove(widget: LauncherWidgetView): Boolean
}
