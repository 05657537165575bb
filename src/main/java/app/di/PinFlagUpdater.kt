@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di

// The widget host service that Koin binds (DialogOptions); the host's own scope when it has one, else Koin's root
import app.di.DialogOptions as AnalyticsTracker4
import org.koin.core.component.KoinScopeComponent as KoinScopeOwner
import org.koin.core.context.GlobalContext as KoinAware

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
