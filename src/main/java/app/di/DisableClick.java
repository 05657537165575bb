package app.di;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * The calendar events dialog's disable button (CalendarRepository.showEnablePrompt): turns the
 * header's calendar events off if they are on; either way the Pro calendar prompt (onboarding bit 1)
 * has had its answer.
 */
public final class DisableClick extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final boolean enabled;
    public final CalendarRepository settings;

    public DisableClick(CalendarRepository repository, Continuation continuation, boolean enabled) {
        super(3, continuation);
        this.enabled = enabled;
        this.settings = repository;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object completion) {
        Continuation continuation = (Continuation) completion;
        return new DisableClick(settings, continuation, enabled).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (enabled) {
            PreferenceUtils.saveBoolean(settings.preferences, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false);
        }
        settings.dispatcher.setFlag(true, (long) 1);
        return Unit.INSTANCE;
    }
}
