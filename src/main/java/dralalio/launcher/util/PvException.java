package dralalio.launcher.util;

import common.ErrorDetail;

public final class PvException extends VeException {
    public final ErrorDetail detail;

    public PvException(int i, ErrorDetail errorDetail, Throwable th) {
        // The int and the cause go to the parent, and the detail is kept here.
        super(i, th);
        this.detail = errorDetail;
    }
}
