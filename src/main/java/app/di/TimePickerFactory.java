/*
 * Koin factory that builds a ClockTextPresenter from three dependencies resolved out of the Scope:
 * Context, AnalyticsTracker and AppLifecycle. Each is fetched by Kotlin class with no qualifier or
 * parameters, and the second argument to invoke is unused.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class TimePickerFactory extends Lambda implements Function2 {
    public static final TimePickerFactory INSTANCE = new
            TimePickerFactory();

    public TimePickerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope scope = (Scope) scopeArg;
        // The constructor takes these positionally in this order. A missing definition for any of
        // them makes resolution fail before the presenter exists.
        return new ClockTextPresenter((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
                (AnalyticsTracker) scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker.class), null, null),
                (AppLifecycle) scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null));
    }
}
