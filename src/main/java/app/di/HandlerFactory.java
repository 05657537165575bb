package app.di;

/**
 * Builds a {@link NavigationProvider} from the cache store resolved in the given scope.
 */
public final class HandlerFactory extends ArityLambda implements TwoArgFunction {

  public static final HandlerFactory INSTANCE = new HandlerFactory();

  public HandlerFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeObject, Object parametersObject) {
    DependencyScope scope = (DependencyScope) scopeObject;
    DefinitionParameters parameters = (DefinitionParameters) parametersObject;
    return new NavigationProvider(
        (NavigationCacheStore) scope.resolve(null, ClassKeys.of(NavigationCacheStore.class), null));
  }
}
