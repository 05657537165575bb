/*
 * Suspendable query that collects calendar instances between a start and end time into a list.
 * create copies the captured repository and bounds onto a new continuation, apply builds such a
 * copy and runs it at once, and invokeSuspend performs the query.
 */
package app.di;

import java.util.ArrayList;
import java.util.TimeZone;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EventsBetweenQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Start and end bounds, passed unchanged to queryInstances.
     */
    public final long startTime;
    public final CalendarRepository database;
    public final long endTime;

    public EventsBetweenQuery(CalendarRepository calendarRepository, long startTime, long endTime,
            Continuation<? super EventsBetweenQuery> result) {
        super(2, (Continuation) result);
        this.database = calendarRepository;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> result) {
        return (Continuation<Unit>) (Continuation) new EventsBetweenQuery(this.database, this.startTime,
                this.endTime, (Continuation) result);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh instance per call keeps each run's state apart.
        return ((EventsBetweenQuery) (Object) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is checked before any query work.
        ResultKt.throwOnFailure(result);
        long startTime = this.startTime;
        long endTime = this.endTime;
        CalendarRepository database = this.database;
        database.getClass();
        ArrayList arrayList = new ArrayList();
        // The current default zone is captured once and handed to the collector for every row.
        TimeZone timeZoneDefault = TimeZone.getDefault();
        // Rows come sorted by begin time, with ties broken by event_id, and InstanceCollector
        // appends each to arrayList.
        database.queryInstances(startTime, endTime, CalendarRepository.Companion.getINSTANCE_PROJECTION(), "begin ASC, event_id ASC", new CalendarEventReader(timeZoneDefault, arrayList, database));
        // Returns an empty list when no instance falls in range.
        return arrayList;
    }
}
