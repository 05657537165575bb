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
