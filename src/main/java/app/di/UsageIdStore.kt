package app.di

import android.content.SharedPreferences
import java.util.UUID

/**
 * The id the usage reports go out under (UsageReportUploadWorker's `usageId`): a random UUID made
 * on first use and kept in the preferences. Turning the advanced usage analytics off gives it a new
 * one (UsageAnalyticsController), so later reports can't be linked to earlier ones.
 */
class UsageIdStore(private val preferences: SharedPreferences) {
    var uuid: UUID
        get() {
            val stored = preferences.getString(KEY_USAGE_ID, null)
            if (stored != null) {
                return UUID.fromString(stored)
            }
            val id = generateId()
            uuid = id
            return id
        }
        set(value) {
            preferences.edit().putString(KEY_USAGE_ID, value.toString()).apply()
        }

    /** The same id under the name UsageAnalyticsController gives it (`identity.id = identity.generateId()`). */
    var id: UUID
        get() = uuid
        set(value) {
            uuid = value
        }

    /** A new random id; stored only when assigned to [uuid]. */
    fun generateId(): UUID = UUID.randomUUID()

    companion object {
        private const val KEY_USAGE_ID = "dralalio.launcher.key.USAGE_ID"
    }
}
