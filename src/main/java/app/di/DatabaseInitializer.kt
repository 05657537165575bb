/*
 * Opens the app's Room database, stored under the name "DataBase", with a chain of schema
 * migrations from version 40 up to 54, then hands the built database to a new FeedSnapshot. Only
 * the 42-to-43 step is taken from a DatabaseMigrations instance built with the Context; every
 * other step is a top-level function.
 */
package app.di

import android.content.Context
import androidx.room.Room
import app.di.WorkDatabaseHelper as DatabaseMigrations
import dralalio.launcher.savesystem.Database

/**
 * Builds the [Database] with its version migrations and wraps it in a [FeedSnapshot].
 */
internal class DatabaseInitializer(
    private val context: Context,
) {
    suspend fun initialize(): FeedSnapshot {
        val databaseCallbacks = DatabaseMigrations(context)
        // Each VersionMigration pairs a start and end version with the function that converts the
        // schema. If a stored version has no chain of steps to the current one, Room fails when
        // the database is first opened.
        val database = Room.databaseBuilder(context, Database::class.java, "DataBase").addMigrations(
            DatabaseMigrations.VersionMigration(40, 41, ::migrate40To41),
            DatabaseMigrations.VersionMigration(41, 42, ::migrate41To42),
            DatabaseMigrations.VersionMigration(42, 43, databaseCallbacks::migrate42To43),
            DatabaseMigrations.VersionMigration(43, 44, ::migrate43To44),
            DatabaseMigrations.VersionMigration(44, 45, ::migrate44To45),
            DatabaseMigrations.VersionMigration(45, 46, ::migrate45To46),
            DatabaseMigrations.VersionMigration(46, 47, ::migrate46To47),
            DatabaseMigrations.VersionMigration(47, 48, ::migrate47To48),
            DatabaseMigrations.VersionMigration(48, 47, ::migrate48To47),
            DatabaseMigrations.VersionMigration(48, 49, ::migrate48To49),
            DatabaseMigrations.VersionMigration(49, 50, ::migrate49To50),
            DatabaseMigrations.VersionMigration(50, 51, ::migrate50To51),
            DatabaseMigrations.VersionMigration(51, 52, ::migrate51To52),
            DatabaseMigrations.VersionMigration(52, 53, ::migrate52To53),
            DatabaseMigrations.VersionMigration(53, 54, ::migrate53To54),
        ).build()

        return FeedSnapshot(database)
    }
}
