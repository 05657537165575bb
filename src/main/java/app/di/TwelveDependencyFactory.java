package app.di;

import android.content.Context;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.savesystem.Database;

public final class TwelveDependencyFactory extends Lambda implements Function2 {
    public static final TwelveDependencyFactory INSTANCE = new TwelveDependencyFactory();

    public TwelveDependencyFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        final UserHandleHelper userHandleHelper = (UserHandleHelper) scope.get(null, Reflection.getKotlinClass(UserHandleHelper.class), null);
        final Database database = (Database) scope.get(null, Reflection.getKotlinClass(Database.class), null);
        final DialogHost dialogHost = (DialogHost) scope.get(null, Reflection.getKotlinClass(DialogHost.class), null);
        return new LauncherSession(userHandleHelper, database, dialogHost, (Context) scope.get(null, Reflection.getKotlinClass(Context.class), null), (UsageAnalyticsController) scope.get(null, Reflection.getKotlinClass(UsageAnalyticsController.class), null), (Analytics) scope.get(null, Reflection.getKotlinClass(Analytics.class), null), (TimeTextFormatter) scope.get(null, Reflection.getKotlinClass(TimeTextFormatter.class), null), (DialogRenderer) scope.get(null, Reflection.getKotlinClass(DialogRenderer.class), null), (EventBus) scope.get(null, Reflection.getKotlinClass(EventBus.class), null), (WorkProfileAppManager) scope.get(null, Reflection.getKotlinClass(WorkProfileAppManager.class), null), (Repository) scope.get(null, Reflection.getKotlinClass(Repository.class), null), (HapticSettings) scope.get(null, Reflection.getKotlinClass(HapticSettings.class), null));
    }
}
