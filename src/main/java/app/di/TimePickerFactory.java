package app.di;

import android.content.Context;

public final class TimePickerFactory extends LambdaBase implements Function2 {
    public static final TimePickerFactory INSTANCE = new
            TimePickerFactory();

    public TimePickerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope2 scope = (Scope2) scopeArg;
        return new TimePicker((Context) scope.get
                (null, TypeTokens.get(Context.class), null),
                (AnalyticsTracker) scope.get(null, TypeTokens.get(AnalyticsTracker.class), null),
                (AppLifecycle) scope.get(null, TypeTokens.get(AppLifecycle.class), null));
    }
}
