/*
 * Collects stored item ids for a set of package and user pairs from three database tables and
 * removes their items in the model transaction. Each key is looked up in the save queue, save store and save
 * events in that order. Each id is tagged with a different second ItemKey argument per table.
 */
package app.di;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import android.database.SQLException;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Set;

public final class DatabaseLoadTask extends PurchaseFlow {

    public final Set<PackageUser> keys;

    public DatabaseLoadTask(Set<PackageUser> keys, CoroutineScope scope, LauncherModel.ItemTransaction query, Database database) {
        super(scope, query, database, 7);
        this.keys = keys;
    }

    @Override
    public Object handle(ModelApi.Editor query) {
        Database db = this.database;
        ArrayList<ItemKey> results = new ArrayList<>();

        for (PackageUser key : keys) {
            String packageName = key.packageName;
            long userId = key.userId;
            ArrayList ids;

            try {
                // Each lookup has its own try, so an SQLException is logged and the remaining
                // lookups still run.
                int[] idArray = db.getSaveQueue().getIdsByPackage(packageName, userId);
                if (idArray.length == 0) idArray = null;
                if (idArray != null) {
                    ids = new ArrayList(idArray.length);
                    for (int id : idArray) {
                        ids.add(new ItemKey(id, 0));
                    }
                    results.addAll(ids);
                }
            } catch (SQLException e) {
                DatabaseLog.logError(e);
            }

            try {
                int[] idArray = db.getSaveStore().getIdsForPackage(packageName, userId);
                if (idArray.length == 0) idArray = null;
                if (idArray != null) {
                    for (int id : idArray) {
                        results.add(new ItemKey(id, 2));
                    }
                }
            } catch (SQLException e) {
                DatabaseLog.logError(e);
            }

            try {
                int[] idArray = db.getSaveEvents().queryIds(packageName, userId);
                if (idArray.length == 0) idArray = null;
                if (idArray != null) {
                    for (int id : idArray) {
                        results.add(new ItemKey(id, 1));
                    }
                }
            } catch (SQLException e) {
                DatabaseLog.logError(e);
            }
        }

        // Results are delivered only after every key was queried. Example: queue ids [3, 5] and
        // events id [9] give ItemKey(3, 0), ItemKey(5, 0), ItemKey(9, 1).
        for (ItemKey item : results) {
            query.removeItem(item);
        }

        return Unit.INSTANCE;
    }
}
