package app.di;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The licence registry (what b/AppModule binds as AppRegistry; ProviderFactory2 builds it from the account session
 * service). It runs while an account session is stored and is cancelled while the backend's sign-out asks the user to
 * sign in again; Pro (the fonts and the other Pro features) is unlocked while the stored session grants it (its
 * token's "pro" claim, on a device clock that fits the token). Its result is the account's user data: a success while
 * a session is stored, a failure otherwise. Its listeners are told each time the stored session changes.
 */
public final class DispatcherProvider implements AppRegistry, AppDispatchers.UserDataUpdate {
    public final AppDispatchers session;

    /** The dispatcher CustomIconUploadWorker does its work on (the IO pool). */
    public static final kotlinx.coroutines.CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getIO();
    private final CopyOnWriteArrayList<SettingsChangeListener> listeners = new CopyOnWriteArrayList<>();

    public DispatcherProvider(AppDispatchers session) {
        this.session = session;
        session.getStateFlow().addItem(this);
    }

    @Override
    public void addListener(SettingsChangeListener listener, boolean startImmediately) {
        listeners.addIfAbsent(listener);
        if (startImmediately) {
            listener.onComplete(getResult());
        }
    }

    @Override
    public void removeListener(SettingsChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Outcome getResult() {
        return session.getUserData() != null ? new Outcome.Success() : new Outcome.Failure();
    }

    @Override
    public boolean isActive() {
        return session.getUserData() != null;
    }

    @Override
    public boolean isCancelled() {
        return session.getNeedsReauthentication();
    }

    @Override
    public boolean isFontSelected() {
        return session.getStatus().pro;
    }

    @Override
    public void onEventHandled(SourceRepository accountInfo, boolean statusChanged) {
        Outcome result = getResult();
        for (SettingsChangeListener listener : listeners) {
            listener.onComplete(result);
        }
    }
}
