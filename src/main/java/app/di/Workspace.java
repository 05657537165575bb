/*
 * Groups eight collaborators, including a coroutine scope, into one object whose references cannot
 * be reassigned after construction.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;

public final class Workspace {
    public final PermissionChecker dialogs;
    public final ActionRunner intents;
    public final EventBus2 navigator;
    public final CoroutineScope notifications;
    public final AppLifecycle permissions;
    public final ProcessSession prefs;
    public final AppRegistry resources;
    public final TimeTextFormatter settings;

    /**
     * Each argument goes into one field. The field names do not follow the types: for example, the
     * TimeTextFormatter is stored in settings and the PermissionChecker in dialogs.
     */
    public Workspace(TimeTextFormatter timeTextFormatter, CoroutineScope coroutineScope3, AppRegistry appRegistry, AppLifecycle appLifecycle, PermissionChecker permissionChecker, ProcessSession processSession, EventBus2 eventBus2, ActionRunner actionRunner) {
        this.settings = timeTextFormatter;
        this.notifications = coroutineScope3;
        this.resources = appRegistry;
        this.permissions = appLifecycle;
        this.dialogs = permissionChecker;
        this.prefs = processSession;
        this.navigator = eventBus2;
        this.intents = actionRunner;
    }
}
