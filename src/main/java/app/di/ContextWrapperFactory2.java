package app.di;

import android.content.Context;

public final class ContextWrapperFactory2 extends LambdaBase implements Function2 {
    public static final ContextWrapperFactory2 INSTANCE = new ContextWrapperFactory2();

    public ContextWrapperFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        Object context = scope.get(null, Reflection.typeOf(Context.class), null);
        return new NotificationFactory((Context) context);
    }
}
