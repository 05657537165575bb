package app.di;

public final class DownloadQueueFactory extends LambdaBase implements Function2 {
    public static final DownloadQueueFactory INSTANCE = new DownloadQueueFactory();

    public DownloadQueueFactory() {
        super(2);
    }

    // Builds the download queue from the dependencies registered in the scope.
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Scope2 $this$single = (Scope2) o;
        return new DownloadQueue((VisibilityState.AppModuleComponent) $this$single.resolve(null, TypeTokens.keyOf(VisibilityState.AppModuleComponent.class), null));
    }
}
