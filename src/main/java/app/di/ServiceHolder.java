/*
 * Holds one eagerly built provider, a ServiceImpl wrapped in a ServiceFactory and then by
 * ContainerHelpers.wrap; start() fetches the service through it and starts it.
 */
package app.di;

public final class ServiceHolder implements ServiceProvider {
   public static final ServiceHolder instance = new ServiceHolder();

   public final ServiceProvider delegate;

   public ServiceHolder() {
      ServiceImpl serviceImpl = new ServiceImpl();
      ServiceFactory factory = new ServiceFactory(serviceImpl);
      delegate = ContainerHelpers.wrap(factory);
   }

   public static void start() {
      instance.getService().start();
   }

   @Override
   public final Service getService() {
      return (Service) this.delegate.getService();
   }
}
