package dralalio.launcher.util;

import common.ErrorDetail;

public final class PvException extends VeException {
    public final ErrorDetail detail;

    public PvException(int i, ErrorDetail errorDetail, Throwable th) {
        // The int and the cause go to the parent, and the detail is kept here.
        super(i, th);
        this.detail = errorDetail;
    }

    /**
     * The server failed or answered something unreadable (3): that may pass, so a verification
     * gives it a couple of slower attempts before it gives up.
     */
    public final boolean getRecoverable() {
        return code == 3;
    }
}
