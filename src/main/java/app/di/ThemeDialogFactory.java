/*
 * Koin definition callback that builds an IconTileFactory from the resolved Context and
 * ItemInfo.Payload; the result is what ClockTicker's definition consumes.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.ItemInfo;

// Builds an IconTileFactory from the dependencies resolved in the given scope.
public final class ThemeDialogFactory extends Lambda implements Function2 {
    public static final ThemeDialogFactory INSTANCE = new ThemeDialogFactory();
    public ThemeDialogFactory() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Scope single = (Scope) scopeArg;
        ParametersHolder params = (ParametersHolder) paramsArg;
        // The nested ItemInfo.Payload class is resolved by its own KClass, so a definition must be
        // registered for that exact type; both lookups are unqualified.
        return new IconTileFactory((Context) single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (ItemInfo.Payload) single.get(JvmClassMappingKt.getKotlinClass(ItemInfo.Payload.class), null, null));
    }
}
