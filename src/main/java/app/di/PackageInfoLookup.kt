package app.di

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/** The installed package's info, or null when the package is not installed. */
fun PackageManager.getPackageInfoOrNull(packageName: String): PackageInfo? =
    try {
        getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
