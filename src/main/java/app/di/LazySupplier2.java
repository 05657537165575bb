/*
 * Shared provider whose delegate is ContainerHelpers.doubleCheck applied to a ServiceFactory over
 * a new RolloutFlagHolder.
 */
package app.di;

public final class LazySupplier2 implements ServiceProvider {

  public static final LazySupplier2 INSTANCE = new LazySupplier2();
  public final ServiceProvider delegate;

  public LazySupplier2() {
    RolloutFlagHolder module = new RolloutFlagHolder();
    ServiceFactory factory = new ServiceFactory(module);
    this.delegate = ContainerHelpers.doubleCheck(factory);
  }

  @Override
  public final Object get() {
    // Each result is cast to Refreshable3, so a result of another type throws ClassCastException.
    return (Refreshable3) this.delegate.get();
  }
}
