package app.di

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * A database with only the SimilarApp table (the app's own Room database is not in the build yet),
 * for SimilarAppDao under test; Room.inMemoryDatabaseBuilder finds SimilarAppTestDb_Impl by name.
 */
abstract class SimilarAppTestDb : RoomDatabase()

class SimilarAppTestDb_Impl : SimilarAppTestDb() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `SimilarApp` (`original_app_package_name` TEXT NOT NULL, " +
                        "`similar_app_package_name` TEXT NOT NULL, `similar_app_index` INTEGER NOT NULL, " +
                        "`flags` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`original_app_package_name`, `similar_app_package_name`, `flags`))"
                )
            }

            override fun onOpen(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "SimilarApp")

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `SimilarApp`")
    }
}
