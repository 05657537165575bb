/*
 * Koin definition body that assembles a CalendarSettings from eight dependencies resolved by type.
 * They mix Android platform objects (Context, SharedPreferences), a coroutine scope and app
 * services. The parameters argument is never read, so every value comes from the scope's
 * definitions.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesFactory2 extends Lambda implements Function2 {

    public static final PreferencesFactory2 INSTANCE = new PreferencesFactory2();

    public PreferencesFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope scope2 = (Scope) scopeArg;
        // Arguments are evaluated left to right, so the CoroutineScope is resolved first, and the
        // first lookup with no matching definition stops construction there. Context and
        // SharedPreferences must also be registered in the scope for this to resolve.
        return new CalendarSettings((CoroutineScope) scope2.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
                (Context) scope2.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
                (SharedPreferences) scope2.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
                (PermissionChecker) scope2.get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null),
                (TimeTextFormatter) scope2.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null),
                (CalendarRepository) scope2.get(JvmClassMappingKt.getKotlinClass(CalendarRepository.class), null, null),
                (EventBus) scope2.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null),
                (AppRegistry) scope2.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null));
    }
}
