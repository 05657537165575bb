/*
 * Task that asks the app instance for user properties matching origin and name and passes the
 * callback along for the results. fetchUserProperties first lets ClearUserPropertyHelper clear
 * state if needed, then issues the request. complete reports null to the same callback. The base
 * task is constructed with true.
 */
package app.di;

public final class UserPropertiesTask extends BaseTask {
    public final TaskContext appState;
    public final String origin;
    public final String name;
    public final boolean includeInternal;
    public final UserPropertiesCallback callback;

    public UserPropertiesTask(TaskContext appState, String origin, String name, boolean includeInternal, UserPropertiesCallback callback) {
        super(appState, true);
        this.appState = appState;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void complete() {
        // Reports a null result rather than any properties.
        callback.onResult(null);
    }

    @Override
    public final void fetchUserProperties() {
        AppInstance instance = appState.instance;

        // Runs before the request, so the lookup sees state after any clearing.
        ClearUserPropertyHelper.clearIfNeeded(instance);
        instance.getUserProperties(origin, name, includeInternal, callback);
    }
}
