package app.di;

import dralalio.launcher.dialog.DialogHost;

public final class PresenterFactory extends Lambda implements Function2 {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    public PresenterFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        return new Presenter((DialogRenderer) $this$single.get(null, Reflection.getOrCreateKotlinClass(DialogRenderer.class), null), (DialogHost) $this$single.get(null, Reflection.getOrCreateKotlinClass(DialogHost.class), null), (ActionHandler) $this$single.get(null, Reflection.getOrCreateKotlinClass(ActionHandler.class), null), (Dispatcher) $this$single.get(null, Reflection.getOrCreateKotlinClass(Dispatcher.class), null), (AppLifecycle) $this$single.get(null, Reflection.getOrCreateKotlinClass(AppLifecycle.class), null), new LazyHolder<>(new ServiceLocatorProvider($this$single)), (AnalyticsTracker) $this$single.get(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null), (EntryHolder) $this$single.get(null, Reflection.getOrCreateKotlinClass(EntryHolder.class), null));
    }
}
