/*
 * Asks the host's permission checker to request the phone-call permission.
 */
package app.di

import android.Manifest

internal suspend fun CallPermissionHost.checkCallPhonePermission() {
    this.permissionChecker.requestPermission(Manifest.permission.CALL_PHONE)
}
