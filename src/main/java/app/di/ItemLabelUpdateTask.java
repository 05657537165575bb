/*
 * Applies a new label to a launcher item, or clears a custom one, inside a database query task.
 * handle reloads the item through the shared query scope and branches on the type of the reloaded
 * object. An app shortcut gets a snapshot whose title comes either from the given label or from
 * its resolved launcher activity. A location-based item has its stored record rewritten, keeping
 * its earlier label so that a later null label can restore it. Each updated object goes to the
 * callback, and any other item type throws.
 */
package app.di;

import android.content.pm.LauncherActivityInfo;
import android.database.SQLException;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.SwitchCaseException;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.ItemInfo;

public final class ItemLabelUpdateTask extends PurchaseFlow {

    public final ItemInfo item;
    public final String label;
    public final ActivityInfoResolver activityInfoResolver;
    public final TransactionSource transactionSource;
    public final ClockProvider dbProvider;

    public ItemLabelUpdateTask(
            ItemInfo item,
            String label,
            CoroutineScope coroutineScope,
            LauncherModel.ItemTransaction scope,
            Database database,
            ActivityInfoResolver activityInfoResolver,
            TransactionSource transactionSource,
            ClockProvider dbProvider) {
        super(false, coroutineScope, scope, database, 21);
        this.item = item;
        this.label = label;
        this.activityInfoResolver = activityInfoResolver;
        this.transactionSource = transactionSource;
        this.dbProvider = dbProvider;
    }

    @Override
    public final Object handle(ModelApi.Editor callback) {
        ItemInfo item = this.item;
        // The branch is chosen by the type of the object returned from reload, not by the instance
        // held in the item field.
        ItemInfo dbItem = this.scope.reload(item);

        if (dbItem instanceof AppShortcutItem) {
            AppEntityFactory factory = this.transactionSource.getEntityFactory();
            AppShortcutItem shortcutItem = (AppShortcutItem) dbItem;
            LauncherActivityInfo activityInfo =
                    this.activityInfoResolver.resolve(shortcutItem.componentInfo);
            // When the component resolves to no activity, nothing is emitted and the callback is
            // not called.
            if (activityInfo != null) {
                String label = this.label;
                String title;
                AppListItem appItem;
                // Edits go onto the object returned by createSnapshot, and that object, not
                // shortcutItem, is passed to the callback.
                appItem = shortcutItem.createSnapshot();

                if (label != null) {
                    // 0x20: custom label set
                    appItem.flags |= 0x20;
                    // title keeps the raw text, while displayTitle holds the formatter's output
                    // for the same label with true as its second argument.
                    title = label.toString();

                    appItem.title = title;
                    appItem.displayTitle = factory.titleFormatter.format(label, true);

                } else {
                    // With the flag cleared, applyLabel sets the title from activityInfo, so the
                    // item goes back to the activity's own label.
                    appItem.flags &= ~0x20;

                    factory.applyLabel(activityInfo, appItem);
                }

                callback.accept(appItem);
            }

        } else if (dbItem instanceof LocationSource) {

            ShortcutDao dao = this.database.getSaveStore();

            try {
                // If no record matches the id, nothing is emitted.
                ShortcutRecord record = dao.find(dbItem.key.id);

                if (record != null) {
                    ShortcutCreator creator = this.dbProvider.build();

                    int flags = record.flags;

                    String labelText = record.label;

                    // 0x80: custom label set
                    boolean hasLabel = (flags & 0x80) == 0x80;
                    // A null label means "clear the custom label"; a non-null one means "set it".
                    boolean flagEnabled = label != null;

                    if (flagEnabled) {
                        // The old label is saved only on the first rename. For example, a record
                        // labelled "Maps" renamed to "A" and then to "B" keeps previousLabel
                        // "Maps", because hasLabel is already true on the second rename.
                        if (!hasLabel) {
                            record.previousLabel = labelText;
                        }

                        record.label = label;

                        record.flags =
                                flagEnabled
                                        ? flags | 0x80
                                        : flags & ~0x80;

                        record.normalizedLabel =
                                creator.labelFormatter.format(
                                        record.label, true);

                    } else if (hasLabel) {
                        // This runs only when the flag was set. A null label on a record without a
                        // custom label changes no field, but the record is still passed to the
                        // callback.
                        String prev = record.previousLabel;

                        // If no earlier label was stored, the current label stays in place, but
                        // the flag is still cleared.
                        if (prev != null) {
                            record.label = prev;
                        }

                        record.previousLabel = null;

                        record.flags =
                                flagEnabled
                                        ? flags | 0x80
                                        : flags & ~0x80;

                        record.normalizedLabel =
                                creator.labelFormatter.format(
                                        record.label, true);
                    }

                    callback.acceptRecord(record);
                }

            } catch (SQLException e) {
                // SQL errors are reported and not rethrown, so handle still returns Unit.
                ErrorReporter.reportError(e);
            }

        } else {
            // Any reloaded item that is neither of the two handled types throws, with its toString
            // as the message.
            throw new SwitchCaseException(dbItem.toString());
        }

        return Unit.INSTANCE;
    }

}
