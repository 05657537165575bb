package app.di;

import android.content.Context;

/**
 * The application context as a service of its own (ContextHelperFactory builds it); option bundles
 * and location sources take it with their item payloads.
 */
public final class ContextHelperImpl {
    public final Context context;

    public ContextHelperImpl(Context context) {
        this.context = context;
    }
}
