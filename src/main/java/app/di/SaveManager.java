package app.di;

import android.content.SharedPreferences;
import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;

/**
 * The save manager's dependencies: the app scope, the save helper, the database, the preferences and
 * the launcher's item lists, as DefinitionDatabase resolves them.
 */
public final class SaveManager {
    public final CoroutineScope coroutineScope;
    public final SaveHelper saveHelper;
    public final Database database;
    public final SharedPreferences sharedPreferences;
    public final DialogRenderer dialogRenderer;

    public SaveManager(CoroutineScope coroutineScope, SaveHelper saveHelper, Database database, SharedPreferences sharedPreferences, DialogRenderer dialogRenderer) {
        this.coroutineScope = coroutineScope;
        this.saveHelper = saveHelper;
        this.database = database;
        this.sharedPreferences = sharedPreferences;
        this.dialogRenderer = dialogRenderer;
    }
}
