package app.di;

public final class CrashHandler extends BaseCrashHandler {
    public CrashHandler(final ReportConfig reportConfig, final ErrorHandler errorHandler) {
        super(reportConfig, errorHandler);
    }
}
