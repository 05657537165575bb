/*
 * Exception whose message and cause live in its own fields, chosen by a mask, so a caller can
 * build it with either part cleared.
 */
package dralalio.launcher.weather.location;

public final class LocationRequestFailedException extends Exception {

    public final String message ;
    public final Throwable cause ;

    public LocationRequestFailedException() {
        this(3, null, null);
    }

    // bit 1 of mask drops the message, bit 2 drops the cause
    public LocationRequestFailedException(int mask, String message, Throwable cause) {
        super((mask & 2) != 0 ? null : cause);
        this.message = (mask & 1) != 0 ? null : message;
        this.cause = (mask & 2) != 0 ? null : cause;
    }

    @Override
    public final Throwable getCause() {
        return cause ;
    }

    @Override
    public final String getMessage() {
        // Returns the stored message, so an instance built with only a cause reports null rather
        // than the cause text that Throwable(Throwable) would supply.
        return message;
    }

}
