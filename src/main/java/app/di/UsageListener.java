/*
 * Interface for receiving usage updates and registering configuration-change listeners.
 */
package app.di;

import android.content.res.Configuration;

public interface UsageListener {
    void onUsageUpdated(UsageUpdate update);

    void registerConfigurationListener(Consumer2<Configuration> listener);
}
