package app.di;

public interface AppRegistry {

    public interface SettingsChangeListener {
        void onComplete(Outcome outcome);
    }

    void addListener(SettingsChangeListener listener, boolean startImmediately);

    Outcome getResult();

    boolean isActive();

    boolean isCancelled();

    void removeListener(SettingsChangeListener listener);
}
