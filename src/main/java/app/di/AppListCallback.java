/*
 * Receives a typed list of apps and, separately, an untyped list of activities.
 */
package app.di;

import java.util.ArrayList;
import java.util.List;

public interface AppListCallback
{
    void deliverApps(List<WorkInfoCheck> apps);
    void deliverActivities(ArrayList activities);
}
