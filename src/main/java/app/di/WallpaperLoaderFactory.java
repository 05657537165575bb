package app.di;

public final class WallpaperLoaderFactory extends LambdaBase implements Function2 {
    public static final WallpaperLoaderFactory INSTANCE = new
            WallpaperLoaderFactory();

    public WallpaperLoaderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope2 scope = (Scope2) scopeArg;
        return new WallpaperLoader((DialogOptions) scope.get
                (null, TypeTokens.get(DialogOptions.class), null),
                new LazyHolder<>(new CoordinatorScope(scope)),
                (NavigationSource) scope.get(null, TypeTokens.get(NavigationSource.class), null),
                (HapticFeedback2) scope.get(null, TypeTokens.get(HapticFeedback2.class), null));
    }
}
