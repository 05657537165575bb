/*
 * Shared base of the HTTP, response-body and reachability exceptions here; message and cause go
 * straight to Exception.
 */
package dralalio.launcher.util;

public class ServerConnectionException extends Exception {
    public ServerConnectionException(String str, Throwable th) {
        super(str, th);
    }
}
