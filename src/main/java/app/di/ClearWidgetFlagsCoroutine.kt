package app.di

// The placed widget whose flags are cleared (a home row: the provider's WidgetItem has no flags)
import app.di.LauncherWidgetView as WidgetItem

suspend fun clearWidgetFlagsCoroutine(
    manager: WidgetHostManager,
    item: WidgetItem
) {
    // Clear the low six flag bits; the remaining arguments keep their defaults
    val newFlags = item.flags and 0x3f.inv()
    manager.configure(item, newFlags)
}
