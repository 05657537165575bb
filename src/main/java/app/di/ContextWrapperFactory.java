package app.di;

import android.content.Context;

public final class ContextWrapperFactory extends Lambda implements Function2 {
    public static final ContextWrapperFactory INSTANCE = new ContextWrapperFactory();

    public ContextWrapperFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        return new AppContextWrapper((Context) $this$single.get(null, Reflection.getOrCreateKotlinClass(Context.class), null));
    }
}
