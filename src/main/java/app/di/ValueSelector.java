/*
 * A single shared one-argument function that takes an ItemInfo and returns its title.
 */
package app.di;

import app.ItemInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ValueSelector extends Lambda implements Function1 {
    public static final ValueSelector INSTANCE = new ValueSelector();

    public ValueSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument other than an ItemInfo throws ClassCastException.
        ItemInfo it = (ItemInfo) obj;
        return it.title;
    }
}
