package app.di;

/**
 * The home screen's dimensions manager as the screens see it (AppModule's dimensionsManager): a
 * screen registers while it is attached and is told when the layout metrics change. It is the
 * manager that CacheManager2 implements under the name ColorPalette2 (see binding-names.txt).
 */
public interface DialogPresenter {
    void onAttached(Listener listener);

    void onDetached(Listener listener);

    interface Listener {
        void onRegistered(DialogPresenter presenter);

        void onCreate();

        void onScreenRemoved();

        void onDetach();
    }
}
