package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class ContextFactory2 extends LambdaBase implements Function2 {
    public static final ContextFactory2 INSTANCE;
    
    public ContextFactory2() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        final Context context = (Context)scope.get(null, TypeTokens.of(Context.class), null);
        final SharedPreferences sharedPreferences = (SharedPreferences)scope.get(null, TypeTokens.of(SharedPreferences.class), null);
        // Both models are resolved from the scope only when first needed.
        final AppsModelSupplier appsModelSupplier = new AppsModelSupplier(scope);
        return new VisibilityState.AppModuleComponent(context, sharedPreferences, new LazyHolder<>(appsModelSupplier), new LazyHolder<>(new LayoutModelSupplier(scope)), (FabTintBinder)scope.get(null, TypeTokens.of(FabTintBinder.class), null), (DialogRenderer)scope.get(null, TypeTokens.of(DialogRenderer.class), null), (ColorPalette2)scope.get(null, TypeTokens.of(ColorPalette2.class), null), (ColorTransform)scope.get(null, TypeTokens.of(ColorTransform.class), null), (CoroutineScope3)scope.get(null, TypeTokens.of(CoroutineScope3.class), null));
    }
    
    static {
        INSTANCE = new ContextFactory2();
    }
}
