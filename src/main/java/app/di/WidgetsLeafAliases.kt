package app.di

import android.content.pm.ShortcutInfo
import android.os.UserHandle

/*
 * The widgets part's names (ResolveShortcutCoroutine) for members that stand in the project under
 * other names or follow from the ones there.
 */

/** The key's user, as ResolveShortcutCoroutine hands it to `findEntity` beside the package name. */
val AppKey.activityName: UserHandle
    get() = user

/** The shortcut [id] that the package publishes for [user] (dynamic, from its manifest, or pinned), or null. */
fun ActivityInfoResolver.findEntity(packageName: String, user: UserHandle, id: String): ShortcutEntity? =
    getShortcuts(packageName, user).firstOrNull { it.id == id }

/** The system's shortcut behind an entity read from LauncherApps (ContextSerializer's), else null. */
fun ShortcutEntity.toShortcut(): ShortcutInfo? = (this as? PinnedShortcutRequest)?.shortcutInfo

/*
 * The "resizex.<width>[.l]" command's body (PinFlagUpdater's updatePinFlagsImpl): each home widget gets the width
 * (percent of the row) and, with "l", flag 64 (aligned to the start; else centred, as LauncherWidgetView lays it out).
 */

/** The started Koin (KoinAware is Koin's global context there). */
val org.koin.core.context.GlobalContext.koin: org.koin.core.Koin
    get() = get()

/** The Koin's scopes (its root scope). */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
val org.koin.core.Koin.registry: org.koin.core.registry.ScopeRegistry
    get() = scopeRegistry

/** The component's own Koin scope. */
fun org.koin.core.component.KoinScopeComponent.currentScope(): org.koin.core.scope.Scope = scope

/** The scope's instance of [clazz] (Koin's `get(clazz, qualifier, parameters)`, the qualifier first). */
fun org.koin.core.scope.Scope.resolve(
    qualifier: org.koin.core.qualifier.Qualifier?,
    clazz: kotlin.reflect.KClass<*>,
    parameters: org.koin.core.parameter.ParametersDefinition?,
): Any = get<Any>(clazz, qualifier, parameters)

/** The home widgets as the command reads them: the home widget feed, as the "resize" command's currentState. */
fun Navigator.snapshot(): Feed = getModel()

/** A feed's widgets. */
val Feed.entries: List<LauncherWidgetView>
    get() = items.filterIsInstance<LauncherWidgetView>()

/** Stores the widget's [flags] (its app widget id kept) and its width in percent of the row, the home screen updating. */
suspend fun DialogOptions.resetState(widget: LauncherWidgetView, flags: Int, widthPercent: Int) {
    (this as WidgetHostManager).configure(widget, flags)
    updateWidgetSize(widget, null, widthPercent, null, null)
}
