/*
 * Server connection failure for an empty response body or one that failed to deserialize.
 */
package dralalio.launcher.util;

import kotlinx.serialization.SerializationException;

public final class InvalidServerResponse extends ServerConnectionException {
    public InvalidServerResponse() {
        this(3, null);
    }

    public InvalidServerResponse(int i) {
        // The int is ignored; the message is fixed and there is no cause.
        super("empty response body", null);
    }

    public InvalidServerResponse(int i, SerializationException serializationException) {
        // Message always null; bit 1 drops the serialization cause.
        super(null, (i & 1) != 0 ? null : serializationException);
    }
}
