package app.di;

import dralalio.launcher.dialog.BaseDialog;
import kotlinx.coroutines.CoroutineScope;

/**
 * The six services that DataRepository hands on, in order, to the missing icon pack action: the
 * dialog payload, the icon cache service, assistant icons, the icon pack store, the icon loader and
 * the app scope, as ExtendedServiceDefinition resolves them.
 */
public final class WallpaperStore {
    public final BaseDialog.DialogPayload first;
    public final CacheServiceImpl second;
    public final AppRepository2 third;
    public final CoroutineScopeHolder fourth;
    public final LoaderHolder fifth;
    public final CoroutineScope sixth;

    public WallpaperStore(BaseDialog.DialogPayload first, CacheServiceImpl second, AppRepository2 third, CoroutineScopeHolder fourth, LoaderHolder fifth, CoroutineScope sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
