package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class LauncherFactory2 extends LambdaBase implements Function2 {
    public static final LauncherFactory2 INSTANCE = new LauncherFactory2();
    
    public LauncherFactory2() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 scope = (Scope2) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new LauncherModel(
            (FeedSnapshot) scope.get(null, TypeKeys.get(FeedSnapshot.class), null),
            (WidgetHost2) scope.get(null, TypeKeys.get(WidgetHost2.class), null),
            (ConfigPair) scope.get(null, TypeKeys.get(ConfigPair.class), null),
            (FolderManager) scope.get(null, TypeKeys.get(FolderManager.class), null),
            (Broadcaster) scope.get(null, TypeKeys.get(Broadcaster.class), null),
            (SettingsStore) scope.get(null, TypeKeys.get(SettingsStore.class), null),
            (EventBus) scope.get(null, TypeKeys.get(EventBus.class), null),
            (Database) scope.get(null, TypeKeys.get(Database.class), null),
            (SharedPreferences) scope.get(null, TypeKeys.get(SharedPreferences.class), null),
            (UserHandleHelper) scope.get(null, TypeKeys.get(UserHandleHelper.class), null),
            (LauncherModelDependency) scope.get(null, TypeKeys.get(LauncherModelDependency.class), null)
        );
    }
}
