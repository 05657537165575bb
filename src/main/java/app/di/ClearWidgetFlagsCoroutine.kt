package app.di

suspend fun clearWidgetFlagsCoroutine(
    manager: WidgetHostManager,
    item: WidgetItem
) {
    // Clear the low six flag bits; the remaining arguments keep their defaults
    val newFlags = item.flags and 0x3f.inv()
    manager.configure(item, newFlags)
}
