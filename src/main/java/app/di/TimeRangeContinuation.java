/*
 * Continuation object for CalendarRepository.loadUpcomingEvents. Its fields keep the result, the
 * label and time-range values between calls. invokeSuspend stores the result it receives and calls
 * loadUpcomingEvents again, passing itself as the continuation.
 */
package app.di;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


import java.util.Calendar;

public final class TimeRangeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Calendar calendar;
    public long endTime;
    public final CalendarRepository owner;
    public CalendarRepository scheduler;
    public long startTime;
    public long timeout;

    public TimeRangeContinuation(CalendarRepository calendarRepository, Continuation<? super TimeRangeContinuation> resultCallback4) {
        super((Continuation) resultCallback4);
        this.owner = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the Kotlin coroutine convention that marks a call as a
        // resumption, before re-entering loadUpcomingEvents.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadUpcomingEvents(0, this);
    }
}
