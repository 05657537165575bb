/*
 * Server connection failure with a null message and, unless bit 1 is set, an IOException as cause.
 */
package dralalio.launcher.util;

import java.io.IOException;

public final class ParseResponseBodyException extends ServerConnectionException {
    public ParseResponseBodyException() {
        this(3, null);
    }

    public ParseResponseBodyException(int i, IOException iOException) {
        // Flag 3 from the no-arg form keeps no cause.
        super(null, (i & 1) != 0 ? null : iOException);
    }
}
