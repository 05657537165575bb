package di

// The names the custom icon providers (AppRepositoryProvider, CustomIconStoreProvider, IconPackSourceProvider) import from
// `di`: the services CustomIconUploadWorker (J83) looks up, one provider each, and Koin's scope owner.

/** The icon assistant: AppRepository2 (CustomIconUploadWorker's AssistantIconController). */
typealias AppRepository2 = app.di.AppRepository2

/** The worker's store of the launcher's apps by package, whose components go with the custom icons: IconCatalog. */
typealias CustomIconStore = app.di.IconCatalog

/** A Koin component with a scope of its own: Koin's KoinScopeComponent. */
typealias KoinScopeOwner = org.koin.core.component.KoinScopeComponent
