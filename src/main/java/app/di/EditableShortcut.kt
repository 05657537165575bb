package app.di

import app.ItemInfo

/**
 * A stored system shortcut of an app as the app's shortcut list shows it while the user edits it
 * (NougatShortcutController.loadShortcutsForApp with editable): the shortcut item itself, its icon drawn from
 * the icon loader's context, with the activity resolver that pins or unpins the shortcut with the system.
 */
class EditableShortcut(
    record: ShortcutRecord,
    payload: ItemInfo.Payload,
    iconLoader: DatabaseSaveManager,
    @JvmField val folderPreferences: ActivityInfoResolver,
) : LocationSource(record, payload, ContextHelperImpl(iconLoader.appContext))
