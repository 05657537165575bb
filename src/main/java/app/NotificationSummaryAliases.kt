package app

/** The batched notifications screen's holder of the summary sheet's services (BatchedNotificationsActivity): `ValueHolder4`, bound in RegistryAction. */
typealias MemoryStoreHolder = app.di.ValueHolder4
