package app.di;

import android.content.Context;

public final class ContextHelperFactory extends LambdaBase implements Function2 {
    public static final ContextHelperFactory INSTANCE = new ContextHelperFactory();

    public ContextHelperFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        ContextHelperImpl contextHelper = new ContextHelperImpl(
            (Context) module.resolve(null, Typeable.typeOf(Context.class), null)
        );
        return contextHelper;
    }
}
