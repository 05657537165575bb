package app.di;

import dralalio.launcher.dialog.BaseDialog;
import kotlinx.coroutines.CoroutineScope;

/**
 * The wallpaper store's dependencies: dialog payload, icon cache service, assistant icons, icon pack
 * store, loader holder and the app scope, as ExtendedServiceDefinition resolves them.
 */
public final class WallpaperStore {
    public final BaseDialog.DialogPayload baseDialogDialogPayload;
    public final CacheServiceImpl cacheServiceImpl;
    public final AssistantIconController assistantIconController;
    public final CoroutineScopeHolder coroutineScopeHolder;
    public final LoaderHolder apiClient3;
    public final CoroutineScope coroutineScope;

    public WallpaperStore(BaseDialog.DialogPayload baseDialogDialogPayload, CacheServiceImpl cacheServiceImpl, AssistantIconController assistantIconController, CoroutineScopeHolder coroutineScopeHolder, LoaderHolder apiClient3, CoroutineScope coroutineScope) {
        this.baseDialogDialogPayload = baseDialogDialogPayload;
        this.cacheServiceImpl = cacheServiceImpl;
        this.assistantIconController = assistantIconController;
        this.coroutineScopeHolder = coroutineScopeHolder;
        this.apiClient3 = apiClient3;
        this.coroutineScope = coroutineScope;
    }
}
