package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.LauncherDialog;

public final class SettingsFactory extends LambdaBase
        implements Function2<Scope2, ParametersHolder, SettingsStore> {
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    public SettingsFactory() {
        super(2);
    }

    @Override
    public final SettingsStore invoke(Scope2 scope, ParametersHolder params) {
        return new SettingsStore(
                (SharedPreferences) scope.get(null, TypeTokens.get(SharedPreferences.class), null),
                (CoroutineScope3) scope.get(null, TypeTokens.get(CoroutineScope3.class), null),
                (DialogRenderer) scope.get(null, TypeTokens.get(DialogRenderer.class), null),
                (UserHandleHelper) scope.get(null, TypeTokens.get(UserHandleHelper.class), null),
                (TimeTextFormatter) scope.get(null, TypeTokens.get(TimeTextFormatter.class), null),
                (TimelineDao) scope.get(null, TypeTokens.get(TimelineDao.class), null),
                (EventBus) scope.get(null, TypeTokens.get(EventBus.class), null),
                (LauncherDialog) scope.get(null, TypeTokens.get(LauncherDialog.class), null),
                (Context) scope.get(null, TypeTokens.get(Context.class), null),
                (ValueHolder4) scope.get(null, TypeTokens.get(ValueHolder4.class), null));
    }
}
