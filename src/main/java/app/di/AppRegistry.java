package app.di;

public interface AppRegistry {

    public interface SettingsChangeListener {
        void onComplete(Outcome outcome);
    }

    void addListener(SettingsChangeListener listener, boolean startImmediately);

    Outcome getResult();

    boolean isActive();

    boolean isCancelled();

    /** Whether the Pro fonts and custom font files may be used (Pro is unlocked). */
    boolean isFontSelected();

    /** The font dialogs' name for {@link #isFontSelected()}: the Pro font can be applied. */
    default boolean isReady() {
        return isFontSelected();
    }

    void removeListener(SettingsChangeListener listener);

    /** Whether an app may be marked as the music app (the media controls are a Pro feature). */
    default boolean isMediaEnabled() {
        return isFontSelected();
    }
}
