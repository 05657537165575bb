/*
 * Formats an AppShortcutItem as its title plus its screen id in parentheses, e.g. "Mail (3)".
 */
package app.di

object ItemLabelFormatter : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        // Any argument that is not an AppShortcutItem throws ClassCastException.
        val item = p1 as AppShortcutItem
        return StringBuilder().apply {
            append(item.title)
                .append(" (").append(item.screenId).append(')')
        }.toString()
    }
}
