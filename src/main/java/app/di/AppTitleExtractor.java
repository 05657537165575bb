/*
 * A one-argument function that casts its argument to AppItem and returns its title; INSTANCE is
 * one shared copy.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AppTitleExtractor extends Lambda implements Function1 {
    public static final AppTitleExtractor INSTANCE = new AppTitleExtractor();

    public AppTitleExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return ((AppItem) it).title;
    }
}
