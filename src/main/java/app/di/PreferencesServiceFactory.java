/*
 * Builds a FeedManager for Koin from five objects resolved in the scope given to invoke, fetching
 * each by Kotlin class without qualifier or parameters and returning the result.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class PreferencesServiceFactory extends Lambda implements Function2 {
    public static final PreferencesServiceFactory INSTANCE = new PreferencesServiceFactory();

    public PreferencesServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        FeedManager feedManager = new FeedManager(
            (CoroutineScope) module.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
            (FeedDao) module.get(JvmClassMappingKt.getKotlinClass(DaoBase.class), null, null),
            (ModelApi) module.get(JvmClassMappingKt.getKotlinClass(ModelApi.class), null, null),
            (FeedSnapshot) module.get(JvmClassMappingKt.getKotlinClass(FeedSnapshot.class), null, null),
            (SharedPreferences) module.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null)
        );
        return feedManager;
    }
}
