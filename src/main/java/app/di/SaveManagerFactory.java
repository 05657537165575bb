package app.di;

import android.content.Context;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.savesystem.Database;

public final class SaveManagerFactory extends LambdaBase implements Function2 {
    public static final SaveManagerFactory INSTANCE = new SaveManagerFactory();
    
    public SaveManagerFactory() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 scope = (Scope2) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new YearInReviewRepository(
            (CoroutineScope3) scope.get(null, TypeKeys.get(CoroutineScope3.class), null),
            (UserHandleHelper) scope.get(null, TypeKeys.get(UserHandleHelper.class), null),
            (Database) scope.get(null, TypeKeys.get(Database.class), null),
            (DialogHost) scope.get(null, TypeKeys.get(DialogHost.class), null),
            (Context) scope.get(null, TypeKeys.get(Context.class), null),
            (UsageAnalyticsController) scope.get(null, TypeKeys.get(UsageAnalyticsController.class), null),
            (ClockSource) scope.get(null, TypeKeys.get(ClockSource.class), null),
            (TimeTextFormatter) scope.get(null, TypeKeys.get(TimeTextFormatter.class), null),
            (DialogRenderer) scope.get(null, TypeKeys.get(DialogRenderer.class), null),
            (FolderStore) scope.get(null, TypeKeys.get(FolderStore.class), null),
            (WorkProfileAppManager) scope.get(null, TypeKeys.get(WorkProfileAppManager.class), null),
            (WidgetStore) scope.get(null, TypeKeys.get(WidgetStore.class), null),
            (HapticSettings) scope.get(null, TypeKeys.get(HapticSettings.class), null)
        );
    }
}
