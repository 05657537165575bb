package app.di;

import android.content.Context;

import dralalio.launcher.dialog.DialogHost;

public final class PagerScreenFactory extends LambdaBase implements Function2 {
    public static final PagerScreenFactory INSTANCE = new PagerScreenFactory();

    public PagerScreenFactory() {
        super(2);
    }

    // Builds the pager screen from the dependencies registered in the scope.
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Scope2 $this$single = (Scope2) o;
        return new PagerScreen(
                (DialogRenderer) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(DialogRenderer.class), null
                ),
                (CoroutineScope3) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(CoroutineScope3.class), null
                ),
                (Context) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(Context.class), null
                ),
                (DialogHost) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(DialogHost.class), null
                ),
                (AppRegistry) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(AppRegistry.class), null
                ),
                (ActionRunner) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(ActionRunner.class), null
                ),
                (PermissionChecker) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(PermissionChecker.class), null
                ),
                (AppLifecycle) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(AppLifecycle.class), null
                ),
                (EventBus) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(EventBus.class), null
                ),
                (Dispatcher2) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(Dispatcher2.class), null
                ),
                (Loader) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(Loader.class), null
                ),
                (JobSchedulerImpl) $this$single.resolve(
                        null,
                        TypeTokens.keyOf(JobSchedulerImpl.class), null
                )
        );
    }
}
