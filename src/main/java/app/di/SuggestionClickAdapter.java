package app.di;

/** What a tap on one of the tile sheet's suggested icons does (TileSheetAdapter.updateItems): it gets the icon's request. */
public interface SuggestionClickAdapter {
    void onSuggestionClick(ActivityIconRequest request);
}
