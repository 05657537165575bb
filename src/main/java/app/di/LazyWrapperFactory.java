/*
 * Koin definition callback that wraps its scope in a ScopeWrapper and returns a Kotlin Lazy,
 * deferring the wrapper's work until the value is first read.
 */
package app.di;

import kotlin.LazyKt;
import kotlin.Lazy;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Wraps the given scope and hands it out through a Lazy.
public final class LazyWrapperFactory extends Lambda implements Function2 {
    public static final LazyWrapperFactory INSTANCE = new LazyWrapperFactory();
    public LazyWrapperFactory() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Scope single = (Scope) scopeArg;
        ParametersHolder params = (ParametersHolder) paramsArg;
        ScopeWrapper wrapper = new ScopeWrapper(single);
        // The single-argument lazy is the synchronized form: the wrapper runs at most once, on
        // first access, and its result is cached.
        return LazyKt.lazy(wrapper);
    }
}
