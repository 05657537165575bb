/*
 * A predicate that matches a widget view whose key subId equals the given id.
 */
package app.di

class ItemIdMatcher(private val itemId: Int) : (LauncherWidgetView) -> Boolean {
    override fun invoke(p1: LauncherWidgetView): Boolean {
        return p1.key.subId == itemId
    }
}
