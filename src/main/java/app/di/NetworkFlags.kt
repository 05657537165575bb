package app.di

import android.os.Build

/** Which network APIs this device's Android version offers. */
class NetworkFlags(sdk: Int) {
    /** ConnectivityManager.getNetworkCapabilities (API 23). */
    val useCapabilities: Boolean = sdk >= Build.VERSION_CODES.M

    /** Data Saver: ConnectivityManager.getRestrictBackgroundStatus (API 24). */
    val networkRestrictionsEnabled: Boolean = sdk >= Build.VERSION_CODES.N

    /** Settings.Panel.ACTION_INTERNET_CONNECTIVITY (API 29). */
    val meteredRestrictionEnabled: Boolean = sdk >= Build.VERSION_CODES.Q
}

val buildFlags = NetworkFlags(Build.VERSION.SDK_INT)
