package app.di;

import android.content.Context;

public final class ContextOnlyFactory extends LambdaBase
        implements Function2 {
    public static final ContextOnlyFactory INSTANCE = new ContextOnlyFactory();

    public ContextOnlyFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 single = (Scope3) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new ApplicationSource((Context) single.get(null, TypeKeys.get(Context.class), null));
    }
}
