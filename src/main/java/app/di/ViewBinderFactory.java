package app.di;

import android.content.Context;

public final class ViewBinderFactory extends Lambda implements Function2 {
    public static final ViewBinderFactory INSTANCE = new ViewBinderFactory();

    public ViewBinderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        return new LocationSource((Context) $this$single.get(null, Reflection.getOrCreateKotlinClass(Context.class), null), (AppLifecycle) $this$single.get(null, Reflection.getOrCreateKotlinClass(AppLifecycle.class), null));
    }
}
