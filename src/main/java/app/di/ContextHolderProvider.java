package app.di;

import android.content.Context;

public final class ContextHolderProvider extends LambdaBase implements Function2<Scope2, ParametersHolder, ContextHolder> {
    public static final ContextHolderProvider INSTANCE = new ContextHolderProvider();

    public ContextHolderProvider() {
        super(2);
    }

    @Override
    public ContextHolder invoke(Scope2 single, ParametersHolder parameters) {
        return new ContextHolder((Context) single.get(null, Reflection.getOrCreateKotlinClass(Context.class), null));
    }
}
