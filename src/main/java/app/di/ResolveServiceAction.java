package app.di;

public final class ResolveServiceAction extends LambdaBase implements Function0 {
    public final Scope2 serviceLocator;

    public ResolveServiceAction(Scope2 scope2) {
        super(0);
        this.serviceLocator = scope2;
    }

    @Override
    public final Object invoke() {
        // Resolves the view model from the service locator on each call rather than caching it
        // here.
        return (LauncherViewModel) this.serviceLocator.get(null, TypeKeys.keyOf(LauncherViewModel.class), null);
    }
}
