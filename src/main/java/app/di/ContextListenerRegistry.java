/*
 * Holds a copy-on-write listener set, iterable while it changes, and a volatile Context.
 */
package app.di;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextListenerRegistry {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public volatile Context mContext;
}
