package app.di

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

private const val CALENDAR_EVENTS_ENABLED = "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED"

/**
 * The calendar events dialog's enable button (CalendarRepository.showEnablePrompt): turns the
 * header's calendar events on unless they already are. The middle constructor argument is the
 * completion that decompiled callers pass (always null).
 */
class EnableClick(
    val repository: CalendarRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val isEnabled: Boolean,
) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(dialog: SimpleSheetDialog, view: View) {
        if (!isEnabled) {
            repository.preferences.edit().putBoolean(CALENDAR_EVENTS_ENABLED, true).apply()
        }
    }
}
