package app.di;

import dralalio.launcher.dialog.DialogHost;

public final class DialogPairProvider extends LambdaBase implements Function2<Scope2, ParametersHolder, DialogBinder> {
    public static final DialogPairProvider INSTANCE = new DialogPairProvider();

    public DialogPairProvider() {
        super(2);
    }

    @Override
    public DialogBinder invoke(Scope2 factory, ParametersHolder parameters) {
        return new DialogBinder(
                (DialogHost) factory.get(null, Reflection.getOrCreateKotlinClass(DialogHost.class), null),
                (QueueTracker) factory.get(null, Reflection.getOrCreateKotlinClass(QueueTracker.class), null)
        );
    }
}
