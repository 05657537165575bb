package app.di;

public final class JobServiceFactory extends Lambda implements Function2 {
    public static final JobServiceFactory INSTANCE = new JobServiceFactory();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope _this = (Scope) receiver;
        ParametersHolder _it = (ParametersHolder) params;
        return new PaywallConfig((RatingConfig) _this.get(null, Reflection.getOrCreateKotlinClass(RatingConfig.class), null), (ActionRunner) _this.get(null, Reflection.getOrCreateKotlinClass(ActionRunner.class), null), (ClockSource2) _this.get(null, Reflection.getOrCreateKotlinClass(ClockSource2.class), null), (JobRunner) _this.get(null, Reflection.getOrCreateKotlinClass(JobRunner.class), null));
    }

    public JobServiceFactory() {
        super(2);
    }
}
