package app.di;

import android.content.Context;

/**
 * The application context as the service ContextWrapper2Factory builds.
 */
public final class ContextWrapper2 {
    public final Context context;

    public ContextWrapper2(Context context) {
        this.context = context;
    }
}
