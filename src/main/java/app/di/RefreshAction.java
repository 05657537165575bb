package app.di;

public final class RefreshAction extends LambdaBase implements UnaryFunction {
    public RefreshAction(CalendarRepository calendarRepository) {
        super(1);
        this.owner = calendarRepository;
    }

    public final CalendarRepository owner;

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to WeatherWidget2, so any other type throws ClassCastException.
        this.owner.activity.handle((WeatherWidget2) obj, null);
        // The call returns NoValue.INSTANCE as its unit result.
        return NoValue.INSTANCE;
    }
}
