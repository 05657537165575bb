/*
 * Creates a LauncherModel from eleven dependencies, each fetched by type from the Koin Scope
 * passed as the first argument to invoke. The second argument, a ParametersHolder, is cast but
 * never used, so nothing supplied at the call site reaches the model. Arguments resolve left to
 * right in constructor order, and a type missing from the scope makes Koin throw before the model
 * is built.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class LauncherFactory2 extends Lambda implements Function2 {
    /**
     * Stateless singleton handed to the Koin module as the definition function.
     */
    public static final LauncherFactory2 INSTANCE = new LauncherFactory2();
    
    public LauncherFactory2() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        // Kept only as a cast; no value is read from it.
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // SharedPreferences and Database are requested without a qualifier, so the model receives
        // whichever unqualified definition of each type the scope holds.
        return new LauncherModel(
            (FeedSnapshot) scope.get(JvmClassMappingKt.getKotlinClass(FeedSnapshot.class), null, null),
            (WidgetHost2) scope.get(JvmClassMappingKt.getKotlinClass(WidgetHost2.class), null, null),
            (ConfigPair) scope.get(JvmClassMappingKt.getKotlinClass(ConfigPair.class), null, null),
            (FolderManager) scope.get(JvmClassMappingKt.getKotlinClass(FolderManager.class), null, null),
            (Broadcaster) scope.get(JvmClassMappingKt.getKotlinClass(Broadcaster.class), null, null),
            (SettingsReader) scope.get(JvmClassMappingKt.getKotlinClass(SettingsReader.class), null, null),
            (EventBus) scope.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null),
            (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null),
            (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
            (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null),
            (ClockSource) scope.get(JvmClassMappingKt.getKotlinClass(ClockSource.class), null, null)
        );
    }
}
