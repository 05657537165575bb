/*
 * Each createExecutor call builds a new single-thread ExecutorService from the shared
 * ExecutorThreadFactory.factory and returns it as an Object once ProvisionChecks has checked that
 * it is not null.
 */
package app.di;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutorProvider implements ExecutorFactory {
    public static SingleThreadExecutorProvider instance = null;

    @Override
    public final Object createExecutor() {
        ExecutorService service = Executors.newSingleThreadExecutor(ExecutorThreadFactory.factory);
        ProvisionChecks.checkProvidesNonNull(service);
        return service;
    }
}
