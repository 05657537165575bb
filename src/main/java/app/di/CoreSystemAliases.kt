package app.di

/*
 * Names that the core and system files give to classes and members that stand under other names.
 */

/**
 * LauncherModel's rate limiter as ItemChangeNotifier asks it (`tempCache.contains(key)`): true when
 * the key's limit is reached, so the change is reported instead of dispatched; otherwise the
 * dispatch is recorded against the key.
 */
operator fun RateLimiter.contains(key: Int): Boolean = !tryAcquire(key)

/**
 * The item model's transaction as the shortcut update runs it (ShortcutUpdater's
 * `ShortcutTransactionRunner.transaction(taskId) { editor -> ... }`): [ModelApi.applyTransaction]
 * with the editor handed to the block.
 */
suspend fun <T> ModelApi.transaction(taskId: Int, block: (ModelApi.Editor) -> T): T =
    applyTransaction(taskId) { block(this) }

/** A shortcut row stored (inserted or updated) in the transaction (ShortcutUpdater's `editor += row`). */
operator fun ModelApi.Editor.plusAssign(shortcut: ShortcutRecord) {
    addShortcut(shortcut)
}

/** An item removed in the transaction (ShortcutUpdater's `editor -= key`). */
operator fun ModelApi.Editor.minusAssign(key: ItemKey) {
    removeItem(key)
}

/** ShortcutCreator's static `createFromItem` as its Kotlin callers call it, on the creator. */
fun ShortcutCreator.createFromItem(item: ShortcutEntity, itemType: Int): ShortcutRecord =
    ShortcutCreator.createFromItem(this, item, itemType)

/** ShortcutCreator's static `copyFields` (the stored row's fields onto the new one) as its Kotlin callers call it. */
fun ShortcutCreator.copyFields(oldItem: ShortcutRecord, newItem: ShortcutRecord) =
    ShortcutCreator.copyFields(oldItem, newItem)

/**
 * The item model's transaction as DatabaseReinitializer runs it (`dbScope.runUpdate(taskId) { batch -> ... }`):
 * [ModelApi.applyTransaction] with the editor handed to the block.
 */
suspend fun <T> ModelApi.runUpdate(taskId: Int, block: (ModelApi.Editor) -> T): T =
    applyTransaction(taskId) { block(this) }

/** A shortcut row stored again in the transaction (DatabaseReinitializer's `batch.saveShortcut`). */
fun ModelApi.Editor.saveShortcut(shortcut: ShortcutRecord) {
    addShortcut(shortcut)
}

/**
 * What AutoStartHelper's suggestion dialog runs when it closes (NotificationAccessHelper's retry,
 * LockScreenController's ServiceBrokenAction.DEFAULT): a function without arguments.
 */
typealias DismissListener<T> = () -> T

/**
 * The dialog for a service that is enabled but was stopped by the system, as LockScreenController
 * calls it (`AccessibilityDialogs.showServiceBroken`): AutoStartHelper's suggestion dialog (battery
 * optimisation, autostart or a restart), with [onDismiss] run when it closes.
 */
suspend fun AutoStartHelper.showServiceBroken(
    context: android.content.Context,
    dialogs: dralalio.launcher.dialog.DialogHost,
    titleRes: Int,
    explanationRes: Int,
    onDismiss: DismissListener<Unit>,
) = showSuggestionDialog(context, dialogs, titleRes, explanationRes, onDismiss)

/** LauncherModel's source of AppEntityFactory (`saveAllItems`): the factory's services, AppSetup. */
typealias EntityFactoryProvider = AppSetup

/** A new AppEntityFactory (LauncherModel's `factoryProvider.getFactory()`): [AppSetup.get]. */
fun AppSetup.getFactory(): AppEntityFactory = get()

/** UsageAnalyticsController's `DeviceIdentity`: the usage reports' id store. */
typealias DeviceIdentity = UsageIdStore
