/*
 * Shared provider created at class load that delegates to a ServiceFactory wrapped by
 * ContainerHelpers.wrap.
 */
package app.di;

public final class SingletonProvider
        implements ServiceProvider {
  public static final SingletonProvider INSTANCE = new SingletonProvider();
  public final ServiceProvider delegate;

  public SingletonProvider() {
    this.delegate = ContainerHelpers.wrap(new ServiceFactory(new ServiceDependency()));
  }

  @Override
  public final Object get() {
    // A delegate result that is not a ProvidedService fails here with ClassCastException.
    return (ProvidedService) this.delegate.get();
  }
}
