package app.di;

import android.content.SharedPreferences;

// Builds a PreferencesRepository from dependencies resolved in the given scope.
public final class PreferencesServiceDefinition extends LambdaBase implements Function2 {
    public static final PreferencesServiceDefinition INSTANCE = new PreferencesServiceDefinition();

    public PreferencesServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope2 ctx = (Scope2) B;
        ParametersHolder ph = (ParametersHolder) P;
        return new PreferencesRepository(
                (CoroutineScope3) ctx.get(null,
                        TypeTokens.of(CoroutineScope3.class), null),
                (SharedPreferences) ctx.get(null,
                        TypeTokens.of(SharedPreferences.class), null),
                (DialogRenderer) ctx.get(null,
                        TypeTokens.of(DialogRenderer.class), null));
    }
}
