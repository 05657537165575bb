package app.di;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class CalendarEventsToggle extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final boolean enabled;
    public final CalendarRepository settings;

    public CalendarEventsToggle(CalendarRepository repository, Continuation continuation, boolean enabled) {
        super(3, continuation);
        this.enabled = enabled;
        this.settings = repository;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object completion) {
        Continuation continuation = (Continuation) completion;
        return new CalendarEventsToggle(settings, continuation, enabled).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (enabled) {
            PreferenceUtils.saveBoolean(settings.preferences, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false);
        }
        settings.dispatcher.dispatch(true, (long) 1);
        return Unit.INSTANCE;
    }
}
