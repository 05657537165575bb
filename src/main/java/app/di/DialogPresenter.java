package app.di;

/**
 * The window dimensions manager as the screens name it (AppModule's dimensionsManager, HomeActivity's
 * lookup, the search bar's toolbar metrics): listeners register while they are attached and are told
 * when the layout metrics change. ColorPalette2 (CacheManager2) is the whole manager and extends it.
 */
public interface DialogPresenter {
    void addListener(Listener listener);

    void removeListener(Listener listener);

    /**
     * The resize secret command (J36, "resize.<height>.<width>"): the layout is computed again for a
     * screen of the given height, as when the window's height changes.
     */
    void setValue(int screenHeight);

    /**
     * What the manager tells its listeners (screens and dialogs), in the order the manager's
     * notifications and the implementers' callbacks stand in the first commit.
     */
    interface Listener {
        /** The favourites' top padding or the screen height moved the home layout. */
        void onLayoutUpdated();

        /** The paddings were computed again (each time the screen height is set). */
        void onPaddingsChanged(ColorPalette2 dimensions);

        /** The top inset of the status bar changed. */
        void onSideInsetChanged();

        /** The clamped top padding moved. */
        void onTopPaddingChanged();
    }
}
