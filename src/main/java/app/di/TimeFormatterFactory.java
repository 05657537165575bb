package app.di;

import android.content.Context;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition of TimeTextFormatter: the clock text of the header, ClockTextPresenter.
 */
public final class TimeFormatterFactory extends Lambda implements Function2 {
    public static final TimeFormatterFactory INSTANCE = new TimeFormatterFactory();

    public TimeFormatterFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        return new ClockTextPresenter((Context) $this$single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (AnalyticsTracker) $this$single.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker.class), null, null), (AppLifecycle) $this$single.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null));
    }
}
