/*
 * On each call, builds a new Module from the owner's settings field, which is read at call time
 * and not when the Callable is created.
 */
package app.di;

import java.util.concurrent.Callable;

public final class InstanceCallable implements Callable {
    public final ModuleDefinition owner;

    public InstanceCallable(ModuleDefinition moduleDefinition) {
        this.owner = moduleDefinition;
    }

    @Override
    public final Object call() {
        SettingsDefinition settingsDefinition = this.owner.settings;
        return new Module(settingsDefinition);
    }
}
