/*
 * A BaseCrashHandler that adds nothing: it hands both arguments straight to the base.
 */
package app.di;

public final class ReportingCrashHandler extends BaseCrashHandler {
    public ReportingCrashHandler(final ReportConfig reportConfig, final ErrorHandler errorHandler) {
        super(reportConfig, errorHandler);
    }
}
