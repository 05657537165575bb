package app.di;

public final class ServiceLocatorProvider extends LambdaBase implements Function0 {
    public final Scope2 locator;

    @Override
    public final Object compute() {
        // Resolves AppListModel from the scope lazily with no qualifier or parameters.
        KClass<?> mKClass = TypeKeys.keyOf(AppListModel.class);
        return (AppListModel) locator.get(null, mKClass, null);
    }

    public ServiceLocatorProvider(Scope2 scope2) {
        super(0);
        locator = scope2;
    }
}
