package app.di;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

public final class PackageServicesFactory extends ArityLambda implements Function2 {
    public static final PackageServicesFactory INSTANCE = new PackageServicesFactory();

    public PackageServicesFactory() {
        super(2);
    }

    // Looks up every dependency in the scope and builds the shortcut repository from them.
    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope2 scope = (Scope2) scopeArg;
        return new ShortcutRepository(
                (CoroutineScope3) scope.get(null, TypeTokens.keyOf(CoroutineScope3.class), null),
                (SharedPreferences) scope.get(null, TypeTokens.keyOf(SharedPreferences.class), null),
                (Database) scope.get(null, TypeTokens.keyOf(Database.class), null),
                (Serializer) scope.get(null, TypeTokens.keyOf(Serializer.class), null),
                (NotificationHelper) scope.get(null, TypeTokens.keyOf(NotificationHelper.class), null),
                (UserHandleHelper) scope.get(null, TypeTokens.keyOf(UserHandleHelper.class), null),
                (AppConfig) scope.get(null, TypeTokens.keyOf(AppConfig.class), null),
                (ActivityInfoResolver) scope.get(null, TypeTokens.keyOf(ActivityInfoResolver.class), null),
                (ClockProvider) scope.get(null, TypeTokens.keyOf(ClockProvider.class), null),
                (PackageManager) scope.get(null, TypeTokens.keyOf(PackageManager.class), null)
        );
    }
}
