/*
 * For each package-and-user pair in the set, reads stored app entities from the database save
 * queue and hands them to the editor. Each entity gets bit 0x100 set in its flags, and both of its
 * dates are stamped with the factory's load time.
 */
package app.di;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import android.database.SQLException;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Set;

public final class CachedEntryLoader extends PurchaseFlow {
    public final Set<PackageUser> entries;
    public final AppSetup provider;

    public CachedEntryLoader(Set<PackageUser> packages, CoroutineScope scope, LauncherModel.ItemTransaction sink, Database database, AppSetup entryProvider) {
        super(scope, sink, database, 23);
        this.entries = packages;
        this.provider = entryProvider;
    }

    @Override
    public final Object handle(ModelApi.Editor emitter) {
        for (PackageUser key : entries) {
            String packageName = key.packageName;
            long user = key.userId;

            try {
                ArrayList<AppEntity> entries = this.database.getSaveQueue().getAppsByPackage(packageName, user);
                // An empty result becomes null so the inner loop is skipped. The provider's
                // factory is then fetched only when at least one entity exists.
                if (entries.isEmpty()) {
                    entries = null;
                }

                ArrayList<AppEntity> entities = entries;
                if (entities != null) {
                    AppEntityFactory factory = this.provider.get();

                    for (AppEntity entity : entities) {
                        entity.flags |= 0x100;
                        // One factory is fetched per package, so all entities of a package share a
                        // single timestamp for both dates.
                        entity.addedToDbDate = entity.lastUpdatedDate = factory.loadTime;
                        emitter.addItem(entity);
                    }
                }
            } catch (SQLException ex) {
                // An SQLException for one package is logged and the loop moves on to the next
                // pair, so one failing query does not stop the rest.
                DatabaseLog.logError(ex);
            }
        }

        return Unit.INSTANCE;
    }
}
