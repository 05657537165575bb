/*
 * For each package and user pair, reads the matching app entities, stored item ids and event ids
 * from the database. Entities are flagged, stamped with the provider's load time and added through
 * the editor. Item and event ids are gathered as keys and removed only after every pair is done. A
 * lookup that is empty or throws SQLException yields null, so that source is skipped for that
 * pair.
 */
package app.di;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import android.database.SQLException;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ItemLoadTask extends PurchaseFlow {

	public final Set<PackageUser> keys;
	public final AppSetup dataProvider;

	public ItemLoadTask(Set<PackageUser> keys, CoroutineScope scope,
	             LauncherModel.ItemTransaction queryHandler, Database database,
	             AppSetup dataProvider) {
		super(scope, queryHandler, database, 22);
		this.keys = keys;
		this.dataProvider = dataProvider;
	}

	@Override
	public final Object handle(ModelApi.Editor receiver) {
		final Database db = this.database;
		// This local list shadows the keys field, and it delays all removals until every pair has
		// been processed.
		List<ItemKey> keys = new ArrayList<>();
		for (PackageUser key : this.keys) {
			final String packageName = key.packageName;
			final long userSerial = key.userId;
			// Find entity
			{
				final List<AppEntity> entities = loadEntities(db, packageName, userSerial);
				if (entities != null) {
					try {
						// Flag each entity, stamp it with the load time and pass it on
						final AppEntityFactory dataFactory = dataProvider.get();
						for (AppEntity entity : entities) {
							// ORs in bit 0x200 and keeps every flag the entity already had.
							entity.flags |= 0x200;
							// Both dates get the same timestamp.
							entity.addedToDbDate = entity.lastUpdatedDate = dataFactory.loadTime;
							receiver.addItem(entity);
						}
					} catch (SQLException e) {
						DatabaseLog.logError(e);
					}
				}
			}
			// Find items
			{
				final int[] itemIds = loadItems(db, packageName, userSerial);
				if (itemIds != null) {
					// Item ids are tagged with kind 2, and event ids below with kind 1.
					for (int id : itemIds) keys.add(new ItemKey(id, 2));
				}
			}
			// Find events
			{
				final int[] eventIds = loadEvents(db, packageName, userSerial);
				if (eventIds != null) {
					for (int id : eventIds) keys.add(new ItemKey(id, 1));
				}
			}
		}
		for (ItemKey key : keys) receiver.removeItem(key);
		return Unit.INSTANCE;
	}

	private static List<AppEntity> loadEntities(Database db, String packageName,
	                                            long userSerial) {
		try {
			final List<AppEntity> result = db.getSaveQueue().getAppsByPackage(packageName, userSerial);
			// Turning an empty list into null lets the caller check a single case for both empty
			// and failed reads.
			return result.isEmpty() ? null : result;
		} catch (SQLException e) {
			DatabaseLog.logError(e);
			return null;
		}
	}

	private static int[] loadItems(Database db, String packageName,
	                               long userSerial) {
		try {
			final int[] result = db.getSaveStore().getIdsForPackage(packageName, userSerial);
			return result.length == 0 ? null : result;
		} catch (SQLException e) {
			DatabaseLog.logError(e);
			return null;
		}
	}

	private static int[] loadEvents(Database db, String packageName,
	                                long userSerial) {
		try {
			final int[] result = db.getSaveEvents().queryIds(packageName, userSerial);
			return result.length == 0 ? null : result;
		} catch (SQLException e) {
			DatabaseLog.logError(e);
			return null;
		}
	}
}
