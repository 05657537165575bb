package app.di

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * What the stored session is checked against (UserDataLoader, LoadDeviceInfoLambda): this install's
 * device id, made once and kept in the preferences, and the backend's key, which the first commit
 * doesn't carry: the key is null, so every session token is refused.
 */
object ImportEnvironment {
    private const val DEVICE_ID = "dralalio.launcher.key.DEVICE_ID"

    @JvmStatic
    fun create(context: Context, preferences: SharedPreferences): KeyProvider {
        var deviceId = preferences.getString(DEVICE_ID, null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            preferences.edit().putString(DEVICE_ID, deviceId).apply()
        }
        return KeyProvider(deviceId, null)
    }
}
