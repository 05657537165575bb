/*
 * Static platform helpers: one asks RoleManager whether the home-screen role exists on the device,
 * the other enables TLS session tickets on a socket.
 */
package app.di;

import android.app.role.RoleManager;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class RoleSslHelper {

    public static boolean isHomeRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable("android.app.role.HOME");
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
