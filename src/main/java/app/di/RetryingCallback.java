/*
 * Callback for a module-completion notification that, when it gets an error, unregisters itself,
 * logs the error code and sends the notification again with one fewer retry left.
 */
package app.di;

import android.os.Bundle;

public final class RetryingCallback extends BaseCallbackStub {
    public final ModuleCompletionNotifier host;
    public final int moduleId;
    public final String moduleName;
    public final int remainingRetries;

    public RetryingCallback(ModuleCompletionNotifier host, RequestOptions callback, int moduleId, String moduleName, int remainingRetries) {
        super(host, callback);
        this.host = host;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.remainingRetries = remainingRetries;
    }

    @Override // app.di.BaseCallbackStub
    public final void onError2(Bundle data) {
        ModuleCompletionNotifier host = this.host;
        // The callback is unregistered whether or not a retry follows.
        host.callbacks.unregister(callback);
        int errorCode = data.getInt("error_code");
        ModuleCompletionNotifier.logger.log("onError(%d), retrying notifyModuleCompleted...", Integer.valueOf(errorCode));
        int jmp = this.remainingRetries;
        // Each retry passes one fewer: starting from 2, the retries go out with 1 and then 0, and
        // an error at 0 stops, so at most the starting count of further attempts is made.
        if (jmp > 0) {
            host.notifyModuleCompleted(this.moduleId, jmp - 1, this.moduleName);
        }
    }
}
