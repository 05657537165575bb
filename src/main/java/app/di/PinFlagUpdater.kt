package app.di

internal suspend fun updatePinFlagsImpl(
    source: ItemHolderHost, isShortcut: Boolean, flagMask: Int,
) {
    // A host that owns its own Koin scope resolves from it; anything else falls back to the root
    // scope.
    val scope = if (source is KoinScopeOwner) {
        source.currentScope()
    } else {
        KoinAware.koin.registry.rootScope
    }
    val analytics = scope.resolve(null, AnalyticsTracker4::class, null) as AnalyticsTracker4
    val widgets = (source.popupWidgetsState.value as Navigator).snapshot().entries
    // Each widget in the snapshot is reset with the same flagMask.
    widgets.forEach { widget ->
        // Bit 0x40 is set or cleared depending on isShortcut
        val newFlags = if (isShortcut) widget.flags or 64 else widget.flags and 64.inv()
        analytics.resetState(widget, newFlags, flagMask)
    }
}
