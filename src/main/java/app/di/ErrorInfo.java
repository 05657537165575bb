package app.di;

/**
 * Holds the details of a throwable and, in turn, of its cause.
 */
public final class ErrorInfo {
    public final String message;
    public final String className;
    public final StackTraceElement[] stackTrace;
    public final ErrorInfo cause;

    /**
     * Walks the whole cause chain recursively, one level for each cause; a cyclic cause chain
     * would never end.
     */
    public ErrorInfo(Throwable error, StackTraceFormatter formatter) {
        message = error.getLocalizedMessage();
        className = error.getClass().getName();
        // The formatter decides which stack frames are kept.
        stackTrace = formatter.format(error.getStackTrace());
        Throwable errorCause = error.getCause();
        cause = errorCause != null ? new ErrorInfo(errorCause, formatter) : null;
    }
}
