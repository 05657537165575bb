package app.di;

import kotlinx.coroutines.CoroutineScope;

/**
 * The context service's dependencies: the app scope, journal, launcher's item lists, icon cache and widget
 * host service, as FirstServiceDefinition resolves them.
 */
public final class ContextServiceImpl2 {
    public final CoroutineScope coroutineScope;
    public final Journal journal;
    public final DialogRenderer dialogRenderer;
    public final IconCache iconCache;
    public final DialogOptions dialogOptions;

    public ContextServiceImpl2(CoroutineScope coroutineScope, Journal journal, DialogRenderer dialogRenderer, IconCache iconCache, DialogOptions dialogOptions) {
        this.coroutineScope = coroutineScope;
        this.journal = journal;
        this.dialogRenderer = dialogRenderer;
        this.iconCache = iconCache;
        this.dialogOptions = dialogOptions;
    }
}
