/*
 * Fixed-message ServerUnreachableException with no cause.
 */
package dralalio.launcher.util;

public final class ClientIsOutdatedException extends ServerUnreachableException {
    public ClientIsOutdatedException() {
        // Flag 1 keeps the message and drops the cause.
        super(1, "Aborted establishing connection because Niagara Launcher is outdated", null);
    }
}
