/*
 * Gathers static pass-throughs to Context and AppOpsManager so that callers reach the app-ops
 * calls through one class; each method forwards its arguments unchanged and returns the platform
 * result.
 */
package app.di;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * Provides static wrapper methods for the classes {@link AppOpsManager} and {@link Context}.
 */
public final class AppOpsHelper {

    /**
     * Wrapper for the method {@link Context#getSystemService(Class)}.
     *
     * @param context
     *         The context to be used, as an instance of the class {@link Context}. The
     *         context may not be null
     * @param cls
     *         The system service to be retrieved, as an instance of the class {@link
     *         Class}
     * @param <T>
     *         The type of the system service to be retrieved
     * @return The requested system service as an instance of the specific type T, or null,
     * if the service is not available
     */
    public static <T> T getSystemService(Context context, Class<T> cls) {
        // Looks the service up by its class, which gives a typed result without a cast.
        return context.getSystemService(cls);
    }

    /**
     * Wrapper for the method {@link AppOpsManager#permissionToOp(String)}.
     *
     * @param permission
     *         The permission, the operation should be returned for, as a {@link String}
     * @return The operation, which belongs to the given permission, as a {@link String}
     */
    public static String permissionToOp(String permission) {
        // Maps a permission name to its app-op name; the platform returns null for a permission
        // that has no associated operation.
        return AppOpsManager.permissionToOp(permission);
    }

    /**
     * Wrapper for the method {@link AppOpsManager#noteProxyOp(String, String)}.
     *
     * @param manager
     *         The manager to be used, as an instance of the class {@link AppOpsManager}.
     *         The manager may not be null
     * @param op
     *         The operation to be used, as a {@link String}
     * @param proxiedPackageName
     *         The name of the proxied package as a {@link String}
     * @return The mode of the operation, e.g. AppOpsManager.MODE_ALLOWED
     */
    public static int noteOp(AppOpsManager manager, String op, String proxiedPackageName) {
        // This notes a proxy operation: the calling app is recorded as the proxy for the given
        // package, and the platform throws a SecurityException when the operation is rejected.
        return manager.noteProxyOp(op, proxiedPackageName);
    }

    /**
     * Wrapper for the method {@link AppOpsManager#noteProxyOpNoThrow(String, String)}.
     *
     * @param manager
     *         The manager to be used, as an instance of the class {@link AppOpsManager}.
     *         The manager may not be null
     * @param op
     *         The operation to be used, as a {@link String}
     * @param proxiedPackageName
     *         The name of the proxied package as a {@link String}
     * @return The mode of the operation, e.g. AppOpsManager.MODE_ALLOWED
     */
    public static int noteOpNoThrow(AppOpsManager manager, String op, String proxiedPackageName) {
        // Same proxy note, but a rejection comes back through the returned mode instead of an
        // exception, so callers must check the value.
        return manager.noteProxyOpNoThrow(op, proxiedPackageName);
    }


}
