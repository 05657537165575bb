/*
 * A one-argument Kotlin function that casts its argument to WeatherWidget2 and passes it, with
 * null, to applySelection on the owner's activity.
 */
package app.di;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class RefreshAction extends Lambda implements Function1 {
    public RefreshAction(CalendarRepository calendarRepository) {
        // Declares this lambda's arity as one.
        super(1);
        this.owner = calendarRepository;
    }

    public final CalendarRepository owner;

    @Override
    public final Object invoke(Object obj) {
        this.owner.activity.applySelection((WeatherWidget2) obj, null);
        // The call returns Unit.INSTANCE as its unit result.
        return Unit.INSTANCE;
    }
}
