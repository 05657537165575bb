/*
 * Timeout watcher for a socket: cancel closes the socket so blocked reads or writes fail, and
 * wrapTimeout turns a timeout into a SocketTimeoutException.
 */
package app.di;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketWatchdog extends TimeoutWatcher {
    public final Socket socket;

    public SocketWatchdog(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException wrapTimeout(IOException cause) {
        SocketTimeoutException timeoutException = new SocketTimeoutException("timeout");
        // cause is optional; without it the exception carries only the message.
        if (cause != null) {
            timeoutException.initCause(cause);
        }
        return timeoutException;
    }

    @Override
    public final void cancel() {
        Socket s = socket;
        try {
            s.close();
        } catch (AssertionError e) {
            // Only AssertionErrors that IoUtils recognizes as getsockname failures are logged, and
            // any other is rethrown; ordinary exceptions are always just logged.
            if (!IoUtils.isGetsocknameFailure(e)) {
                throw e;
            } else {
                IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + s, e);
            }
        } catch (Exception e) {
            IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + s, e);
        }
    }
}
