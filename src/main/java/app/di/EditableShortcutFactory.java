package app.di;

import app.ItemInfo;

/**
 * What an app's shortcuts are built with when its shortcut list is edited
 * (NougatShortcutController.loadShortcutsForApp with editable, for SpecificAppShortcutsItem): the item
 * payload, the icon loader and the activity resolver, read as descriptor, iconLoader and folderPreferences.
 * LargeServiceFactory builds it from the scope for the controller's 13th argument.
 */
public final class EditableShortcutFactory {
    public final ItemInfo.Payload descriptor;
    public final DatabaseSaveManager iconLoader;
    public final ActivityInfoResolver folderPreferences;

    public EditableShortcutFactory(ItemInfo.Payload descriptor, DatabaseSaveManager iconLoader, ActivityInfoResolver folderPreferences) {
        this.descriptor = descriptor;
        this.iconLoader = iconLoader;
        this.folderPreferences = folderPreferences;
    }
}
