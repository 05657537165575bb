/*
 * Koin definition lambda that creates a ClockSource from the scope's Context and
 * SharedPreferences, both looked up by type without a qualifier. The call parameters are unused.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

public final class ContextPrefsFactory extends Lambda<ClockSource> implements Function2<Scope, ParametersHolder, ClockSource> {
    public static final ContextPrefsFactory INSTANCE = new ContextPrefsFactory();

    public ContextPrefsFactory() {
        super(2);
    }

    @Override
    public final ClockSource invoke(Scope scope, ParametersHolder params) {
        // Context is resolved before SharedPreferences. A missing definition for either makes Koin
        // throw, and no ClockSource is built.
        return new ClockSource((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null
        ), (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null
        ));
    }
}
