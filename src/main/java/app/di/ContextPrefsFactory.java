package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class ContextPrefsFactory extends Lambda implements Function2<Scope, ParametersHolder, ClockSource> {
    public static final ContextPrefsFactory INSTANCE = new ContextPrefsFactory();

    public ContextPrefsFactory() {
        super(2);
    }

    @Override
    public final ClockSource invoke(Scope scope, ParametersHolder params) {
        return new ClockSource((Context) scope.get(
            null,
            Reflection.factory(Context.class),
            null
        ), (SharedPreferences) scope.get(
            null,
            Reflection.factory(SharedPreferences.class),
            null
        ));
    }
}
