/*
 * Koin factory that assembles a TaskRunner2 from nine scope lookups. These mix app services with
 * Android's PackageManager and SharedPreferences and a coroutine scope. Each lookup is by Kotlin
 * class with no qualifier or parameters, so the scope's definition for that type is used. The
 * ParametersHolder is ignored.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

public final class SaveSystemFactory extends Lambda<TaskRunner2>
        implements Function2<Scope, ParametersHolder, TaskRunner2> {
    public static final SaveSystemFactory INSTANCE = new SaveSystemFactory();

    public SaveSystemFactory() {
        super(2);
    }

    @Override
    public final TaskRunner2 invoke(Scope scope, ParametersHolder params) {
        return new TaskRunner2(
                (ActivityInfoResolver) scope.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null),
                (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
                ((LauncherModel) scope.get(JvmClassMappingKt.getKotlinClass(LauncherModel.class), null, null)).new ItemTransaction(),
                (Database) scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null),
                (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null),
                (AppSetup) scope.get(JvmClassMappingKt.getKotlinClass(AppSetup.class), null, null),
                (ClockProvider) scope.get(JvmClassMappingKt.getKotlinClass(ClockProvider.class), null, null),
                (PackageManager) scope.get(JvmClassMappingKt.getKotlinClass(PackageManager.class), null, null),
                (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null));
    }
}
