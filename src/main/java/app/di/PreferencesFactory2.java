package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesFactory2 extends LambdaBase implements TwoArgFunction {

    public static final PreferencesFactory2 INSTANCE = new PreferencesFactory2();

    public PreferencesFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope2 scope2 = (Scope2) scopeArg;
        return new CalendarSettings((CoroutineScope3) scope2.get(null, TypeTokens.get(CoroutineScope3.class), null),
                (Context) scope2.get(null, TypeTokens.get(Context.class), null),
                (SharedPreferences) scope2.get(null, TypeTokens.get(SharedPreferences.class), null),
                (PermissionChecker) scope2.get(null, TypeTokens.get(PermissionChecker.class), null),
                (TimeTextFormatter) scope2.get(null, TypeTokens.get(TimeTextFormatter.class), null),
                (CalendarRepository) scope2.get(null, TypeTokens.get(CalendarRepository.class), null),
                (EventBus) scope2.get(null, TypeTokens.get(EventBus.class), null),
                (AppRegistry) scope2.get(null, TypeTokens.get(AppRegistry.class), null));
    }
}
