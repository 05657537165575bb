/*
 * Supplies the error text that addPreference reads lazily through LazyHolder when an item keyed
 * "root" is added. One shared singleton INSTANCE serves every call.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubScreenRootMessage extends Lambda implements Function0 {
    public static final SubScreenRootMessage INSTANCE = new SubScreenRootMessage();

    public SubScreenRootMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return getMessage();
    }

    public final Object getMessage() {
        return "A screen with key 'root' cannot be added as a sub-screen!\nIf you are trying to add a sub-screen to your preferences model,\nuse the `subScreen {}` function.";
    }
}
