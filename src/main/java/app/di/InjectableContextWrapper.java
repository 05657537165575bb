/*
 * Holds a shared lock object and a check that acts only on contexts that are neither an
 * InjectableContextWrapper nor backed by PlaceholderTask resources.
 */
package app.di;

import android.content.Context;
import android.content.ContextWrapper;

public final class InjectableContextWrapper extends ContextWrapper {
    public static final Object lock = new Object();

    protected InjectableContextWrapper() {
        super(null);
    }

    public static void injectIfNeeded(Context context) {
        if (!(context instanceof InjectableContextWrapper) && !(context.getResources() instanceof PlaceholderTask)) {
            context.getResources();
            int level = ResourcesConfig.level;
        }
    }
}
