package app.di;

import android.content.Context;

public final class ContextBindingFactory extends Lambda implements Function2 {
    public static final ContextBindingFactory INSTANCE = new ContextBindingFactory();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope _this = (Scope) receiver;
        ParametersHolder _it = (ParametersHolder) params;
        return new ContextSerializer((Context) _this.get(null, Reflection.getOrCreateKotlinClass(Context.class), null), (Serializer) _this.get(null, Reflection.getOrCreateKotlinClass(Serializer.class), null));
    }

    public ContextBindingFactory() {
        super(2);
    }
}
