/*
 * A Koin factory lambda that ignores its scope and parameters and returns a new, empty HapticPrefs
 * on each call; it has no state, so the one INSTANCE can be shared.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: b/AppModule's HapticPrefs binding (see HapticPrefs: nothing looks it up).
 */
public final class HapticPrefsFactory extends Lambda<HapticPrefs> implements Function2<Scope, ParametersHolder, HapticPrefs> {
    public static final HapticPrefsFactory INSTANCE = new HapticPrefsFactory();

    public HapticPrefsFactory() {
        // Arity 2 matches Function2's scope and parameters arguments.
        super(2);
    }

    @Override
    public final HapticPrefs invoke(Scope scope, ParametersHolder parameters) {
        return new HapticPrefs();
    }
}
