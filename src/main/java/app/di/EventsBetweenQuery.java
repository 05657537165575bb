/*
 * Suspendable query that collects calendar instances between a start and end time into a list.
 * create copies the captured repository and bounds onto a new continuation, apply builds such a
 * copy and runs it at once, and invokeSuspend performs the query.
 */
package app.di;

import java.util.ArrayList;
import java.util.TimeZone;

public final class EventsBetweenQuery extends SuspendLambda implements Function2 {
    /**
     * Start and end bounds, passed unchanged to queryInstances.
     */
    public final long startTime;
    public final CalendarRepository database;
    public final long endTime;

    public EventsBetweenQuery(CalendarRepository calendarRepository, long startTime, long endTime,
            ResultCallback4<? super EventsBetweenQuery> result) {
        super(2, (ResultCallback4) result);
        this.database = calendarRepository;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final ResultCallback4<Unit> create(Object obj, ResultCallback4<?> result) {
        return (ResultCallback4<Unit>) (ResultCallback4) new EventsBetweenQuery(this.database, this.startTime,
                this.endTime, (ResultCallback4) result);
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        // A fresh instance per call keeps each run's state apart.
        return ((EventsBetweenQuery) (Object) create((CoroutineScope3) p1, (ResultCallback4) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is checked before any query work.
        ResultHelper.throwOnFailure(result);
        long startTime = this.startTime;
        long endTime = this.endTime;
        CalendarRepository database = this.database;
        database.getClass();
        ArrayList arrayList = new ArrayList();
        // The current default zone is captured once and handed to the collector for every row.
        TimeZone timeZoneDefault = TimeZone.getDefault();
        // Rows come sorted by begin time, with ties broken by event_id, and InstanceCollector
        // appends each to arrayList.
        database.queryInstances(startTime, endTime, CalendarRepository.AppResources, "begin ASC, event_id ASC", new InstanceCollector(timeZoneDefault, arrayList, database));
        // Returns an empty list when no instance falls in range.
        return arrayList;
    }
}
