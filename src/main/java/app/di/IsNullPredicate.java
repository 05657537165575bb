/*
 * Shared one-argument function that returns true exactly when its argument is null.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsNullPredicate extends Lambda implements Function1
{
    public static final IsNullPredicate instance;
    
    static {
        instance = new IsNullPredicate();
    }
    
    public IsNullPredicate() {
        super(1);
    }
    
    @Override
    public final Object invoke(final Object o) {
        // The result is autoboxed to Boolean because invoke returns Object.
        return o == null;
    }
}
