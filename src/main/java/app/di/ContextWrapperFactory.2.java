package app.di;

import android.content.Context;

public final class ContextWrapperFactory extends LambdaBase implements Function2 {
    public static final ContextWrapperFactory INSTANCE = new
            ContextWrapperFactory();

    public ContextWrapperFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope2 scope = (Scope2) scopeArg;
        return new ContextWrapper2((Context) scope.get
                (null, TypeTokens.get(Context.class), null));
    }
}
