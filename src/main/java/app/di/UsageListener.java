/*
 * Interface for receiving usage updates and registering configuration-change listeners.
 */
package app.di;

import android.content.res.Configuration;

import androidx.core.util.Consumer;

public interface UsageListener {
    void onUsageUpdated(UsageUpdate update);

    void registerConfigurationListener(Consumer<Configuration> listener);
}
