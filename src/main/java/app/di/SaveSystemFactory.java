package app.di;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

public final class SaveSystemFactory extends LambdaBase
        implements Function2<Scope2, ParametersHolder, TaskRunner2> {
    public static final SaveSystemFactory INSTANCE = new SaveSystemFactory();

    public SaveSystemFactory() {
        super(2);
    }

    @Override
    public final TaskRunner2 invoke(Scope2 scope, ParametersHolder params) {
        return new TaskRunner2(
                (ActivityInfoResolver) scope.get(null, TypeTokens.get(ActivityInfoResolver.class), null),
                (CoroutineScope3) scope.get(null, TypeTokens.get(CoroutineScope3.class), null),
                (StorageProvider) scope.get(null, TypeTokens.get(StorageProvider.class), null),
                (Database) scope.get(null, TypeTokens.get(Database.class), null),
                (UserHandleHelper) scope.get(null, TypeTokens.get(UserHandleHelper.class), null),
                (ResourceLoader) scope.get(null, TypeTokens.get(ResourceLoader.class), null),
                (ClockProvider) scope.get(null, TypeTokens.get(ClockProvider.class), null),
                (PackageManager) scope.get(null, TypeTokens.get(PackageManager.class), null),
                (SharedPreferences) scope.get(null, TypeTokens.get(SharedPreferences.class), null));
    }
}
