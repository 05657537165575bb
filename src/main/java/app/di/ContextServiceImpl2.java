package app.di;

import kotlinx.coroutines.CoroutineScope;

/**
 * The context service's dependencies: the app scope, journal, home feed model, icon cache and widget
 * host service, as FirstServiceDefinition resolves them.
 */
public final class ContextServiceImpl2 {
    public final CoroutineScope coroutineScope;
    public final Journal journal;
    public final Navigator navigator;
    public final IconCache iconCache;
    public final DialogOptions dialogOptions;

    public ContextServiceImpl2(CoroutineScope coroutineScope, Journal journal, Navigator navigator, IconCache iconCache, DialogOptions dialogOptions) {
        this.coroutineScope = coroutineScope;
        this.journal = journal;
        this.navigator = navigator;
        this.iconCache = iconCache;
        this.dialogOptions = dialogOptions;
    }
}
