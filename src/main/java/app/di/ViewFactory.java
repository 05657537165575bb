package app.di;

import android.content.Context;

public final class ViewFactory extends LambdaBase
        implements Function2 {
    public static final ViewFactory INSTANCE = new ViewFactory();

    public ViewFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 single = (Scope3) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new ApiClient((Context) single.get(null, TypeKeys.get(Context.class), null), (LayoutInflaterHolder) single.get(null, TypeKeys.get(LayoutInflaterHolder.class), null), (CacheStore) single.get(null, TypeKeys.get(CacheStore.class), null));
    }
}
