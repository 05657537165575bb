package dralalio.launcher.util;

public class ServerUnreachableException extends ServerConnectionException {
    public ServerUnreachableException() {
        this(3, null, null);
    }

    /**
     * Bit 2 drops the message and bit 1 the cause, the reverse of DecException; flag 3 keeps
     * neither.
     */
    public ServerUnreachableException(int i, String str, Exception exc) {
        super((i & 2) != 0 ? null : str, (i & 1) != 0 ? null : exc);
    }
}
