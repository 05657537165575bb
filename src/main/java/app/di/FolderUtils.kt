package app.di

/**
 * Folders are shortcut items of their own type: a Shortcut row of type 3 (IconCache.createFolder
 * stores them so; 0 system, 1 intent and 2 bridge shortcuts are launched, a folder opens its
 * pop-up with the items of its feed).
 */
object FolderUtils {
    @JvmStatic
    fun isFolder(shortcut: LocationSource): Boolean = shortcut.type == 3
}
