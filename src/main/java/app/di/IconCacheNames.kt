package app.di

import app.DataRepository
import app.ItemInfo

/*
 * The names that the decompiled bodies of the change-icon sheet's choices (ResolveActionSuspendLambda's
 * launches: KeyedActionTask, widgetRefreshLambda, deferredInvocation) give to the repository's icon loader.
 */

/** The repository's icon cache: its icon loader (LoaderHolder), which sets an item's icon and stores the choice. */
val DataRepository.iconCache: LoaderHolder
    get() = loaderHolder

/** The item's own icon back, its custom icon dropped (the sheet's choice of the item's own package). */
suspend fun LoaderHolder.fetch(item: ItemInfo) = clearCustomIcon(item)

/** The item's icon from [request] (the sheet's choice without a pack: ResultText). */
suspend fun LoaderHolder.refresh(item: ItemInfo, request: AppIdentity?) = resetIcon(item, request)

/** The item's icon from another app's package (the sheet's other choices: a DotsIconRequest, deferredInvocation). */
suspend fun LoaderHolder.fetchIcon(item: ItemInfo, request: AppIdentity?) = resetIcon(item, request)

/**
 * The item's change-icon sheet, asked from the options sheet (ItemObserverContinuation), which hands on the dialog
 * host it shows in: the sheet's choices act on the home (the HomePresenter that the HOME activity shows).
 */
suspend fun DataRepository.restoreCustomIcons(itemInfo: ItemInfo, host: DialogHostContext) =
    restoreCustomIcons(itemInfo, org.koin.core.context.GlobalContext.get().get<app.HomePresenter>())
