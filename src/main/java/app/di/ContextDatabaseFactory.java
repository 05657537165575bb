package app.di;

import android.content.Context;

public final class ContextDatabaseFactory extends Lambda implements Function2 {
    public static final ContextDatabaseFactory INSTANCE;

    public ContextDatabaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) parametersObject;
        return new ProfileContextService((Context) scope.get(null, Reflection.getOrCreateKotlinClass(Context.class), null), (UserHandleHelper) scope.get(null, Reflection.getOrCreateKotlinClass(UserHandleHelper.class), null));
    }

    static {
        ContextDatabaseFactory instance = new ContextDatabaseFactory();
        INSTANCE = instance;
    }
}
