/*
 * Supplies dispatcher overrides as an iterator over one DefaultDispatcherOverride, turning any
 * construction failure into the ServiceConfigurationError type that ServiceLoader itself throws.
 */
package app.di;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public final class ServiceLoaderHelper {
    public static Iterator loadProviders() {
        try {
            List<DispatcherOverride> overrides = Arrays.asList(new DispatcherOverride[]{new DefaultDispatcherOverride()});
            return overrides.iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
