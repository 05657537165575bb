/*
 * Koin definition function that, given a Scope and a ParametersHolder, returns a new
 * WallpaperStore built from six scope lookups, one per constructor argument, each by Kotlin class
 * with no qualifier or parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.BaseDialog;

// Builds a WallpaperStore from dependencies resolved in the given scope.
public final class ExtendedServiceDefinition extends Lambda implements Function2 {
    public static final ExtendedServiceDefinition INSTANCE = new ExtendedServiceDefinition();

    public ExtendedServiceDefinition() {
        // Arity 2 matches Function2, the shape Koin uses for definitions that receive a scope and
        // parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope ctx = (Scope) B;
        ParametersHolder ph = (ParametersHolder) P;
        // Arguments resolve left to right, from BaseDialog.DialogPayload through CoroutineScope,
        // so if one lookup fails the types after it are never requested.
        return new WallpaperStore(
                (BaseDialog.DialogPayload) ctx.get(JvmClassMappingKt.getKotlinClass(BaseDialog.DialogPayload.class), null, null),
                (CacheServiceImpl) ctx.get(JvmClassMappingKt.getKotlinClass(CacheServiceImpl.class), null, null),
                (AppRepository2) ctx.get(JvmClassMappingKt.getKotlinClass(AppRepository2.class), null, null),
                (CoroutineScopeHolder) ctx.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null),
                (LoaderHolder) ctx.get(JvmClassMappingKt.getKotlinClass(LoaderHolder.class), null, null),
                (CoroutineScope) ctx.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null));
    }
}
