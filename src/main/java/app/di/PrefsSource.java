package app.di;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scope a tile sheet's rows load in (TileSheetAdapter's `prefs`, handed on to its icon tiles and to
 * RubberBandRecyclerBinder, which takes a CoroutineScope): the sheet's own, ended with it.
 */
public interface PrefsSource extends CoroutineScope {
}
