package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class ContextPrefsPairFactory extends Lambda implements Function2<Scope, ParametersHolder, PrefsPairStore> {
    public static final ContextPrefsPairFactory INSTANCE = new ContextPrefsPairFactory();

    public ContextPrefsPairFactory() {
        super(2);
    }

    @Override
    public final PrefsPairStore invoke(Scope scope, ParametersHolder params) {
        return new PrefsPairStore((Context) scope.get(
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
