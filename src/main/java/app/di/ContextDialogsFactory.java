package app.di;

import android.content.Context;

public final class ContextDialogsFactory extends LambdaBase
        implements Function2 {
    public static final ContextDialogsFactory INSTANCE = new ContextDialogsFactory();

    public ContextDialogsFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 single = (Scope3) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new ContextDialogs((Context) single.get(null, TypeKeys.get(Context.class), null), (DataStore.Payload) single.get(null, TypeKeys.get(DataStore.Payload.class), null), (ActivityInfoResolver) single.get(null, TypeKeys.get(ActivityInfoResolver.class), null));
    }
}
