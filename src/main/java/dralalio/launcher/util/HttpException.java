/*
 * Server error carrying the HTTP status and the raw body. Its message is built before the fields
 * are set, by reading the body as an ErrorResponse.
 */
package dralalio.launcher.util;

import kotlin.jvm.internal.Intrinsics;

import dralalio.launcher.backend.model.common.ErrorResponse;

public final class HttpException extends ServerConnectionException {
    public static final Companion Companion = new Companion();
    public final Object body;
    public final int statusCode;

    public static final class Companion {
    }

    public HttpException(int i, Object obj) {
        // describe is static because it runs inside the super call, before this object's fields
        // exist.
        super(describe(i, obj), null);
        this.statusCode = i;
        this.body = obj;
    }

    private static String describe(int i, Object obj) {
        StringBuilder sb = new StringBuilder("HTTP ").append(i).append(", ");
        String details;
        // A null body makes checkNotNull throw, and a body of another type makes the cast throw;
        // the catch turns either into text, so building the message does not throw.
        try {
            Intrinsics.checkNotNull(obj);
            ErrorResponse response = (ErrorResponse) obj;
            String message = response.errorMessage;
            String shownMessage = message == null ? "not provided" : message;
            // With errorMessage null this reads e.g. "HTTP 400, reason=..., msg=not provided,
            // route=...".
            details = "reason=" + response.reason + ", msg=" + shownMessage + ", route=" + response.route;
        } catch (Throwable e) {
            StringBuilder failure = new StringBuilder("failed to load error response: ")
                    .append(e.getClass().getSimpleName()).append('(');
            String message = e.getMessage();
            // Gives e.g. "HTTP 404, failed to load error response: " followed by the exception's
            // simple name and its message or "w/o msg" in parentheses.
            details = failure.append(message == null ? "w/o msg" : message).append(')').toString();
        }
        return sb.append(details).toString();
    }
}
