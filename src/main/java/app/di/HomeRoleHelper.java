/*
 * Reports whether the app currently holds the Android home role.
 */
package app.di;

import android.app.role.RoleManager;

public final class HomeRoleHelper {
    public static boolean isHomeRoleHeld(RoleManager rm) {
        return rm.isRoleHeld("android.app.role.HOME");
    }
}
