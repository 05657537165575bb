/*
 * Moves the database to a new schema as a one-argument function that takes a
 * SupportSQLiteDatabase. It creates the new Feed, App, Widget, Shortcut and Oc tables, copies rows
 * from the old entity tables, renumbers one feed id, drops every old table and then indexes App.
 * The order matters: the tables must exist before the copies run, the copies must finish before
 * the drops, and the unique index must come after the App rows arrive. WidgetEntity, NSCEntity and
 * ShortcutEntity are dropped without their rows being copied, so Widget and Shortcut start out
 * empty.
 */
package app.di;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreateSchemaMigration extends Lambda implements Function1 {

    /**
     * The function keeps no state, so one shared instance serves every call.
     */
    public static final CreateSchemaMigration instance = new CreateSchemaMigration();

    public CreateSchemaMigration() {
        // Passes an arity of 1, matching the single database argument of invoke.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SupportSQLiteDatabase schemaDatabase = (SupportSQLiteDatabase) obj;
        // The composite key (id, type, item_index) lets one feed id hold many items, one for each
        // index.
        schemaDatabase.execSQL("CREATE TABLE IF NOT EXISTS Feed ( 'id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL,'item_index' INTEGER NOT NULL, PRIMARY KEY('id','type','item_index'))");
        schemaDatabase.execSQL("CREATE TABLE IF NOT EXISTS App ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB NOT NULL, 'icon_color' INTEGER NOT NULL, 'version_code' 'INTEGER' NOT NULL, 'install_date' INTEGER NOT NULL, 'added_to_db_date' INTEGER NOT NULL, 'last_updated_date' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'categories' INTEGER NOT NULL, 'store_cat' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'rank' INTEGER NOT NULL, PRIMARY KEY(id))");
        schemaDatabase.execSQL("CREATE TABLE IF NOT EXISTS Widget ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, 'width' INTEGER NOT NULL, 'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY(`id`))");
        schemaDatabase.execSQL("CREATE TABLE IF NOT EXISTS Shortcut( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT, 'user' INTEGER NOT NULL, 'shortcut_id' TEXT NOT NULL, 'launch_intents' TEXT NOT NULL, 'categories' TEXT NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB, 'icon_color' INTEGER NOT NULL, 'custom_icon' BLOB, 'custom_icon_color' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'fallback_app_id' INTEGER NOT NULL, 'app_id' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'icon_res' TEXT, 'long_label' TEXT, 'rank' INTEGER NOT NULL, 'disabled_message' TEXT, 'disabled_reason' INTEGER NOT NULL, PRIMARY KEY(`id`))");
        schemaDatabase.execSQL("CREATE TABLE IF NOT EXISTS Oc ( 'date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY('date'))");
        // Maps old columns to new ones: feed_type becomes id, type is fixed at 0, feed_index
        // becomes item_index, the old id becomes item_id and the old type becomes item_type.
        schemaDatabase.execSQL("INSERT INTO Feed (id, type, item_index, item_id, item_type) SELECT feed_type, 0, feed_index, id, type FROM FeedEntity");
        // Renames columns as it copies: icon_color_vibrant becomes icon_color, usage_rank becomes
        // usage, app_type becomes categories, modified_icon becomes icon and corrected_label
        // becomes normalized_label, while store_cat starts at 0.
        schemaDatabase.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage ,rank, store_cat, categories,icon,label,normalized_label) SELECT id, package_name, class_name, user, flags, icon_color_vibrant, version_code, install_date, added_to_db_date, last_updated_date, usage_rank, rank, 0, app_type, modified_icon, label, corrected_label FROM AppEntity");
        // Oc is keyed on date alone, so two old launch rows that share a date would make this
        // plain INSERT fail.
        schemaDatabase.execSQL("INSERT INTO Oc (date, item_id, item_type, flags) SELECT date, id, 0, 1 FROM ItemInfoLaunchEntity");
        // Runs after the Feed copy so that the copied rows get renumbered. A row that already has
        // id 7 with the same type and item_index would break the primary key.
        schemaDatabase.execSQL("UPDATE Feed SET id = 7 WHERE id = 24");
        schemaDatabase.execSQL("DROP TABLE AppEntity");
        schemaDatabase.execSQL("DROP TABLE FeedEntity");
        schemaDatabase.execSQL("DROP TABLE WidgetEntity");
        schemaDatabase.execSQL("DROP TABLE NSCEntity");
        schemaDatabase.execSQL("DROP TABLE ShortcutEntity");
        schemaDatabase.execSQL("DROP TABLE ItemInfoLaunchEntity");
        // If AppEntity held two rows with the same package_name, class_name and user, creating
        // this unique index would fail.
        schemaDatabase.execSQL("CREATE UNIQUE INDEX app_entity_pcu_index ON App (package_name, class_name, user)");
        return Unit.INSTANCE;
    }
}
