package app.di;

import app.di.Ne8uC6pGVh2k14GpqBg4;
import app.di.Y5hi1t37xA1QUnkLc;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Wraps the given scope and hands it out through a LazyHolder.
public final class LazyWrapperFactory extends Lambda implements Function2 {
    public static final LazyWrapperFactory INSTANCE = new LazyWrapperFactory();
    public LazyWrapperFactory() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Y5hi1t37xA1QUnkLc single = (Y5hi1t37xA1QUnkLc) scopeArg;
        Ne8uC6pGVh2k14GpqBg4 params = (Ne8uC6pGVh2k14GpqBg4) paramsArg;
        ScopeWrapper wrapper = new ScopeWrapper(single);
        return new LazyHolder<>(wrapper);
    }
}
