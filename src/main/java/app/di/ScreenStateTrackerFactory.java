/*
 * Koin definition that constructs a ScreenStateTracker from five dependencies resolved out of the
 * scope (context, time formatter, coroutine scope, clock and database), each looked up by Kotlin
 * class under its default binding.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

public final class ScreenStateTrackerFactory extends Lambda implements Function2 {
    public static final ScreenStateTrackerFactory INSTANCE = new ScreenStateTrackerFactory();

    public ScreenStateTrackerFactory() {
        // Arity 2, for the Koin scope and parameters that invoke receives.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        // The arguments resolve in constructor order. The result is returned as Object because the
        // raw Function2 signature erases its type.
        ScreenStateTracker screenStateTracker = new ScreenStateTracker(
            (Context) module.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
            (TimeTextFormatter) module.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null),
            (CoroutineScope) module.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
            (ClockProvider2) module.get(JvmClassMappingKt.getKotlinClass(ClockProvider2.class), null, null),
            (Database) module.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null)
        );
        return screenStateTracker;
    }
}
