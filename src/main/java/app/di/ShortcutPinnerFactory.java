/*
 * Builds a ShortcutPinner for Koin: invoke receives the scope and the parameters holder, looks up
 * each of the seven constructor dependencies in that scope by its Kotlin class, with no qualifier
 * and no parameters, and passes them to the constructor.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import android.content.Context;
import dralalio.launcher.dialog.DialogHost;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Builds a ShortcutPinner from the dependencies resolved in the given scope.
public final class ShortcutPinnerFactory extends Lambda implements Function2 {
    /**
     * One shared instance; it holds no state, so every definition can reuse it.
     */
    public static final ShortcutPinnerFactory INSTANCE = new ShortcutPinnerFactory();
    /**
     * Arity two matches Function2's scope and parameters arguments.
     */
    public ShortcutPinnerFactory() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Scope single = (Scope) scopeArg;
        ParametersHolder params = (ParametersHolder) paramsArg;
        // Each cast must match the constructor position it fills; a lookup with no matching
        // definition throws from Koin before the pinner is built.
        return new ShortcutPinner((Context) single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (DialogHost) single.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null), (IconCache) single.get(JvmClassMappingKt.getKotlinClass(IconCache.class), null, null), (Navigator) single.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null), (ActivityInfoResolver) single.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null), (LauncherIconCache) single.get(JvmClassMappingKt.getKotlinClass(LauncherIconCache.class), null, null), (HapticFeedback2) single.get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null, null));
    }
}
