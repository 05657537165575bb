/*
 * Koin definition callback that builds a ClockTicker from a resolved IconTileFactory and EventBus.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Builds a ClockTicker from the dependencies resolved in the given scope.
public final class LauncherIconFactory extends Lambda implements Function2 {
    public static final LauncherIconFactory INSTANCE = new LauncherIconFactory();
    public LauncherIconFactory() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Scope single = (Scope) scopeArg;
        ParametersHolder params = (ParametersHolder) paramsArg;
        // IconTileFactory is the type ThemeDialogFactory constructs; both lookups use no
        // qualifier, and the IconTileFactory is resolved before the EventBus.
        return new ClockTicker((IconTileFactory) single.get(JvmClassMappingKt.getKotlinClass(IconTileFactory.class), null, null), (EventBus) single.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null));
    }
}
