/*
 * Holds a Context together with the IconProvider stored in the field named config.
 */
package app.di;

import android.content.Context;

public final class ContextConfig {
    public final Context context;
    public final IconProvider config;

    public ContextConfig(Context context, IconProvider iconProvider) {
        this.context = context;
        this.config = iconProvider;
    }
}
