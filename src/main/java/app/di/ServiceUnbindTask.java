/*
 * Task that releases a ServiceBinding's connection to its service and then reports the unbinding
 * through the binding.
 */
package app.di;

public final class ServiceUnbindTask extends SafeRunnable {
    public final ServiceBinding connection;

    public ServiceUnbindTask(ServiceBinding serviceBinding) {
        this.connection = serviceBinding;
    }

    @Override
    public final void execute() {
        ServiceBinding serviceBinding = this.connection;
        // Unbinding happens only while a service is held. notifyUnbound still runs when no service
        // is held.
        if (serviceBinding.service != null) {
            serviceBinding.logger.info("Unbind from service.", new Object[0]);
            serviceBinding.context.unbindService(serviceBinding.serviceConnection);
            serviceBinding.bound = false;
            // Clearing the service and the connection makes a repeated run skip straight to
            // notifyUnbound.
            serviceBinding.service = null;
            serviceBinding.serviceConnection = null;
        }
        serviceBinding.notifyUnbound();
    }
}
