/*
 * Runnable that takes the session from the holder's AppComponent and opens it, begins it and calls
 * fetch(false), in that order. It then posts a SessionTask carrying the ticket reference, both
 * strings and the fetch result through the same session.
 */
package app.di;

import java.util.concurrent.atomic.AtomicReference;

public final class ReconnectTask implements Runnable {
    public final ComponentHolder entry;
    public final String tag;
    public final String targetDeviceId;
    public final AtomicReference ticket;

    public ReconnectTask(ComponentHolder componentHolder, AtomicReference atomicReference, String str, String str2) {
        this.entry = componentHolder;
        this.ticket = atomicReference;
        this.tag = str;
        this.targetDeviceId = str2;
    }

    @Override
    public final void run() {
        // The cast throws ClassCastException if the holder's component is not an AppComponent.
        AppComponent appComponent = (AppComponent) this.entry.component;
        Session connect = appComponent.session();
        AtomicReference atomicReference = this.ticket;
        String str = this.tag;
        String str2 = this.targetDeviceId;
        connect.open();
        connect.begin();
        FetchResult fetched = connect.fetch(false);
        connect.post(new SessionTask(connect, atomicReference, str, str2, fetched));
    }
}
