package app.di

import androidx.sqlite.db.SupportSQLiteDatabase
import dralalio.launcher.savesystem.Database_Impl

/*
 * The version steps of the app database that DatabaseInitializer registers. The first commit keeps the bodies of five
 * of them; their SQL orders them: the rank column of AppEntity comes before the 42 to 43 step, the move from the
 * *Entity tables to App/Feed/Widget/Shortcut/Oc reads AppEntity's rank and user and so follows 42 to 43 at once, the
 * icon class name of CustomIcon and the clean-up of feed 9 come after it. For the steps whose bodies are lost,
 * [upgradeToCurrentSchema] brings the database to the current tables, so that a file of any version from 40 reaches 54
 * with its rows.
 */

fun migrate40To41(database: SupportSQLiteDatabase) = upgradeToCurrentSchema(database)

fun migrate41To42(database: SupportSQLiteDatabase) {
    if (hasTable(database, "AppEntity") && "rank" !in columnsOf(database, "AppEntity")) {
        AddRankMigration.INSTANCE.invoke(database)
    }
}

fun migrate43To44(database: SupportSQLiteDatabase) {
    CreateSchemaMigration.instance.invoke(database)
}

fun migrate44To45(database: SupportSQLiteDatabase) {
    if (hasTable(database, "CustomIcon") && "icon_class_name" !in columnsOf(database, "CustomIcon")) {
        AddIconClassNameMigration.INSTANCE.invoke(database)
    }
}

fun migrate45To46(database: SupportSQLiteDatabase) {
    DeleteFeedAction.INSTANCE.invoke(database)
}

fun migrate46To47(database: SupportSQLiteDatabase) = upgradeToCurrentSchema(database)

fun migrate47To48(database: SupportSQLiteDatabase) = upgradeToCurrentSchema(database)

fun migrate48To47(database: SupportSQLiteDatabase) = upgradeToCurrentSchema(database)

fun migrate48To49(database: SupportSQLiteDatabase) = upgradeToCurrentSchema(database)

fun migrate49To50(database: SupportSQLiteDatabase) = upgradeToCurrentSchema(database)

fun migrate50To51(database: SupportSQLiteDatabase) = upgradeToCurrentSchema(database)

fun migrate51To52(database: SupportSQLiteDatabase) = upgradeToCurrentSchema(database)

fun migrate52To53(database: SupportSQLiteDatabase) = upgradeToCurrentSchema(database)

fun migrate53To54(database: SupportSQLiteDatabase) = upgradeToCurrentSchema(database)

/**
 * Brings the tables of [Database_Impl.SCHEMA] about: a missing table is created; a table whose columns differ
 * (name, type, NOT NULL, key) is rebuilt in the current shape with its rows, the columns both have copied (a NULL
 * where a column is now NOT NULL, and a new NOT NULL column, get the zero of their type); then the indices.
 * Running it again changes nothing. A database that still has AppEntity predates the current tables, which
 * [CreateSchemaMigration] builds from the old ones: it is left alone.
 */
fun upgradeToCurrentSchema(database: SupportSQLiteDatabase) {
    if (hasTable(database, "AppEntity")) return
    val (tables, indices) = Database_Impl.SCHEMA.partition { it.startsWith("CREATE TABLE") }
    for (statement in tables) {
        val table = statement.substringAfter('`').substringBefore('`')
        if (!hasTable(database, table)) {
            database.execSQL(statement)
            continue
        }
        val current = table + "_current"
        database.execSQL("DROP TABLE IF EXISTS `$current`")
        database.execSQL(statement.replaceFirst("`$table`", "`$current`"))
        val wanted = columnsOf(database, current)
        val stored = columnsOf(database, table)
        if (wanted == stored) {
            database.execSQL("DROP TABLE `$current`")
            continue
        }
        val names = ArrayList<String>()
        val values = ArrayList<String>()
        for ((name, column) in wanted) {
            val old = stored[name]
            val value = when {
                old == null && !column.notNull -> continue
                old == null -> zeroOf(column.type)
                column.notNull && !old.notNull -> "COALESCE(`$name`, ${zeroOf(column.type)})"
                else -> "`$name`"
            }
            names += "`$name`"
            values += value
        }
        database.execSQL("INSERT INTO `$current` (${names.joinToString()}) SELECT ${values.joinToString()} FROM `$table`")
        database.execSQL("DROP TABLE `$table`")
        database.execSQL("ALTER TABLE `$current` RENAME TO `$table`")
    }
    indices.forEach(database::execSQL)
}

private data class TableColumn(val type: String, val notNull: Boolean, val primaryKeyPosition: Int)

private fun hasTable(database: SupportSQLiteDatabase, table: String): Boolean =
    database.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table)).use { it.moveToFirst() }

private fun columnsOf(database: SupportSQLiteDatabase, table: String): Map<String, TableColumn> =
    database.query("PRAGMA table_info(`$table`)").use { cursor ->
        val columns = LinkedHashMap<String, TableColumn>()
        while (cursor.moveToNext()) {
            columns[cursor.getString(cursor.getColumnIndexOrThrow("name"))] = TableColumn(
                cursor.getString(cursor.getColumnIndexOrThrow("type")).uppercase(),
                cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) != 0,
                cursor.getInt(cursor.getColumnIndexOrThrow("pk")),
            )
        }
        columns
    }

private fun zeroOf(type: String): String = when {
    "INT" in type || "REAL" in type || "FLOA" in type || "DOUB" in type -> "0"
    "CHAR" in type || "CLOB" in type || "TEXT" in type -> "''"
    else -> "X''"
}
