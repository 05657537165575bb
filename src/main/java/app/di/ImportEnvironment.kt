package app.di

import android.content.Context
import android.content.SharedPreferences
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.util.UUID

/**
 * What the stored session is checked against (UserDataLoader, LoadDeviceInfoLambda): this install's
 * device id, made once and kept in the preferences, and the backend's key, which the first commit
 * doesn't carry: in its place stands the public half of a key pair made in this process whose private
 * half is dropped, so no token's signature verifies and every session token is refused (a null key
 * made Signature.initVerify throw a NullPointerException that crashed the start).
 */
object ImportEnvironment {
    private const val DEVICE_ID = "dralalio.launcher.key.DEVICE_ID"

    private val unknownBackendKey: PublicKey by lazy {
        KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().public
    }

    @JvmStatic
    fun create(context: Context, preferences: SharedPreferences): KeyProvider {
        var deviceId = preferences.getString(DEVICE_ID, null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            preferences.edit().putString(DEVICE_ID, deviceId).apply()
        }
        return KeyProvider(deviceId, unknownBackendKey)
    }
}
