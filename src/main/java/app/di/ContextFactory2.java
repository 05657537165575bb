/*
 * Assembles AppModule.Dependencies from the scope. Context and SharedPreferences are fetched up
 * front, two further values are wrapped in Lazy holders that keep hold of the scope, and the
 * remaining five services are resolved directly.
 */
package app.di;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

public final class ContextFactory2 extends Lambda implements Function2 {
    public static final ContextFactory2 INSTANCE;
    
    public ContextFactory2() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only the scope argument is used; the second invocation argument is ignored.
        final Scope scope = (Scope)p0;
        final Context context = (Context)scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null);
        final SharedPreferences sharedPreferences = (SharedPreferences)scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        // Both models are resolved from the scope only when first needed.
        final ScopeAdapter appsModelSupplier = new ScopeAdapter(scope);
        // LazyKt.lazy yields synchronized lazies that run their supplier once, on first access.
        // The scope captured by both suppliers must therefore still be usable at that later
        // moment, not just during this call.
        return new AppModule.Dependencies(context, sharedPreferences, LazyKt.lazy(appsModelSupplier), LazyKt.lazy(new ServiceProvider2(scope)), (AuthProvider)scope.get(JvmClassMappingKt.getKotlinClass(AuthProvider.class), null, null), (Navigator)scope.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null), (ColorPalette2)scope.get(JvmClassMappingKt.getKotlinClass(ColorPalette2.class), null, null), (ColorTransform)scope.get(JvmClassMappingKt.getKotlinClass(ColorTransform.class), null, null), (CoroutineScope)scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null));
    }
    
    static {
        INSTANCE = new ContextFactory2();
    }
}
