/*
 * A Koin definition that builds a ChangelogManager from seven services of the calling scope. The
 * definition parameters are never read, and the class holds no state, so the shared INSTANCE can
 * be reused for every resolution.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class AppSettingsDefinition extends Lambda<ChangelogManager> implements Function2<Scope, ParametersHolder, ChangelogManager> {
    public static final AppSettingsDefinition INSTANCE = new AppSettingsDefinition();

    public AppSettingsDefinition() {
        super(2);
    }

    @Override
    public final ChangelogManager invoke(Scope scope, ParametersHolder params) {
        // Each dependency is looked up by its class with no qualifier and no parameters, in the
        // order ChangelogManager's constructor takes them; a missing definition makes its lookup
        // throw.
        return new ChangelogManager((SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null
        ), (AppRegistry) scope.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null
        ), (EventBus) scope.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null
        ), (AppLifecycle) scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null
        ), (CacheStore2) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore2.class), null, null
        ), (SoundStore) scope.get(JvmClassMappingKt.getKotlinClass(SoundStore.class), null, null
        ), (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null
        ));
    }
}
