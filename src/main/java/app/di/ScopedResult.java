/*
 * Defers work: each get() builds a LaunchBlock from the scope and source, launches it on the
 * scope's dispatcher and returns the launch result.
 */
package app.di;

public final class ScopedResult implements TaskResult {
    public final ResourceSource source;
    public final ScopeHolder scope;

    public ScopedResult(ResourceSource resourceSource, ScopeHolder scopeHolder) {
        this.source = resourceSource;
        this.scope = scopeHolder;
    }

    @Override
    public final Object get() {
        ResourceSource resourceSource = this.source;
        return this.scope.dispatcher.launch(new LaunchBlock(this.scope, resourceSource));
    }
}
