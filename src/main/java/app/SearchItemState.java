package app;

import java.util.Collections;

import app.di.AppLifecycle;
import app.di.AppModule;
import app.di.CacheStore4;
import app.di.CoroutineScopeHolder;
import app.di.LoaderHolder;
import app.di.PageType;
import app.di.Serializer;
import app.di.SessionHost;
import app.di.SessionOptions;
import app.di.TextItem2;
import app.di.WidgetBindings;
import dralalio.launcher.dialog.DialogHost;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.context.GlobalContext;

/**
 * The search page showing one result of a search request (HomePresenter.showSearchItem): its one
 * row is the item; its parent is the screen it was opened from, which back returns to. It keeps
 * the request and the services of AccessDeniedComponents it was given, in their order.
 */
public final class SearchItemState extends AppModule {
    public final SearchRequest request;
    public final ItemInfo item;
    public final SessionHost.SessionSource companion;
    public final AppLifecycle viewModel;
    public final CoroutineScopeHolder presenter;
    public final CacheStore4 navigator;
    public final LoaderHolder preferences;
    public final WidgetBindings resources;
    public final SessionOptions intentFactory;
    public final CoroutineScope logger;
    public final DialogHost dialog;
    public final Serializer callback;

    public SearchItemState(SearchRequest request, ItemInfo item, SessionHost.SessionSource companion,
            AppLifecycle viewModel, CoroutineScopeHolder presenter, CacheStore4 navigator,
            LoaderHolder preferences, WidgetBindings resources, SessionOptions intentFactory,
            CoroutineScope logger, DialogHost dialog, Serializer callback) {
        // The screens' shared services are Koin's single (b/AppModule); bit 0x10: the current
        // screen (the search page) is the parent. Its key is the item preview's: screens are equal
        // by key, and one keyed SEARCH would be taken for the search page it opens over.
        super((AppModule.Dependencies) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(JvmClassMappingKt.getKotlinClass(AppModule.Dependencies.class), null, null),
                PageType.SHORTCUT_PREVIEW, new int[0], 0x10);
        this.request = request;
        this.item = item;
        this.companion = companion;
        this.viewModel = viewModel;
        this.presenter = presenter;
        this.navigator = navigator;
        this.preferences = preferences;
        this.resources = resources;
        this.intentFactory = intentFactory;
        this.logger = logger;
        this.dialog = dialog;
        this.callback = callback;
        // The one row: the item with its own style and an id from its key (as the search rows)
        this.items = Collections.singletonList(new TextItem2(0, item, 0L, null, 4 | 8));
    }
}
