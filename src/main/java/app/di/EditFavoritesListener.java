package app.di;

import dralalio.launcher.session.NotificationHelper;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/**
 * The at-a-glance sheet's "edit favorites" row: the sheet closes and the session's home presenter opens
 * the favourites selection page (FavoritesSetupPage, with no onboarding host: picking favourites from the
 * sheet is not the first start's setup) with the favourites picked so far (navigateTo). The page's list
 * services, widget options and widget checker are the app's (Koin); its widget picker is the session's.
 */
public final class EditFavoritesListener extends Lambda implements Function1 {
    public final NotificationHelper settings;

    public EditFavoritesListener(NotificationHelper settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object view) {
        Koin koin = GlobalContext.INSTANCE.get();
        AppListBase.Dependencies deps = (AppListBase.Dependencies) koin.getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(AppListBase.Dependencies.class), null, null);
        DialogOptions options = (DialogOptions) koin.getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(DialogOptions.class), null, null);
        Storage storage = (Storage) koin.getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(Storage.class), null, null);
        settings.uiState.setValue(new UiState(false, null));
        settings.session.navigateTo(new FavoritesSetupPage(null, deps, options, storage, settings.wallpaperLoader));
        return Unit.INSTANCE;
    }
}
