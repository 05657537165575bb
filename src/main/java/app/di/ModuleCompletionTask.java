/*
 * A Runnable that reports one module, identified by id and name, as completed to its ModuleManager
 * when run. It logs a LocalTestingException through the manager's shared logger instead of
 * throwing it.
 */
package app.di;

import com.google.android.play.core.common.LocalTestingException;

public final class ModuleCompletionTask implements Runnable {

    public final app.di.ModuleManager manager;
    public final int moduleId;
    public final String moduleName;

    public ModuleCompletionTask(app.di.ModuleManager moduleManager, int i, String str) {
        this.manager = moduleManager;
        this.moduleId = i;
        this.moduleName = str;
    }

    @Override
    public final void run() {
        int i = this.moduleId;
        String str = this.moduleName;
        app.di.ModuleManager moduleManager = this.manager;
        // A null manager throws a NullPointerException here, before the try block.
        moduleManager.getClass();
        try {
            moduleManager.notifyModuleCompleted(i, str);
        } catch (LocalTestingException e) {
            // Only LocalTestingException is caught; any other exception leaves run().
            app.di.ModuleManager.logger.log("notifyModuleCompleted failed", new Object[]{e});
        }
    }
}
