/*
 * Wires a PopupWidgetController from nine collaborators, among them a Navigator, a CoroutineScope,
 * a DialogHost and an IconCache, each resolved by type from the invoking Koin scope. The
 * controller receives these instances as the scope returns them, and this lambda keeps none of
 * them itself.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.DialogHost;

public final class LauncherFactory extends Lambda
        implements Function2 {
    public static final LauncherFactory INSTANCE = new LauncherFactory();

    public LauncherFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // Argument order must match the PopupWidgetController constructor exactly; each cast
        // checks the resolved object's runtime type only after lookup, so a definition of the
        // wrong class fails here with ClassCastException.
        return new PopupWidgetController((Navigator) factory.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null), (CoroutineScope) factory.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), (DialogHost) factory.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null), (IconCache) factory.get(JvmClassMappingKt.getKotlinClass(IconCache.class), null, null), (AnalyticsTracker2) factory.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null), (AppLifecycle) factory.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null), (AppRegistry) factory.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null), (NotificationResolver) factory.get(JvmClassMappingKt.getKotlinClass(NotificationResolver.class), null, null), (AnimationSettings) factory.get(JvmClassMappingKt.getKotlinClass(AnimationSettings.class), null, null));
    }
}
