package app.di;

import android.content.Context;

public final class WorkerFactory extends Lambda implements Function2 {
    public static final WorkerFactory INSTANCE = new WorkerFactory();

    public WorkerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        return new ResourceResolver((ItemFactory) $this$single.get(null, Reflection.getOrCreateKotlinClass(ItemFactory.class), null), (Context) $this$single.get(null, Reflection.getOrCreateKotlinClass(Context.class), null));
    }
}
