/*
 * Sets the dialog's content text from the message, or a generic error string when it is null. It
 * then builds a report from the exception's stack trace, version data, a UTC timestamp and the
 * tracker's report, formats it through a string resource and renders it from HTML. An
 * upload-status note is put in front of the report in some tracker states. A single okay button is
 * added last. The message, handler and exception are captured once in the constructor and read on
 * each invoke.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.text.SpannableStringBuilder;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;

/** Fills an error dialog with the message and a crash report built from the exception. */
public final class CrashReportAction extends Lambda implements Function1 {
    public final ErrorHandler $environment;
    public final Exception $exception;
    public final String $message;

    public CrashReportAction(String str, ErrorHandler errorHandler, Exception exc) {
        // Arity 1 matches invoke, which receives only the dialog builder.
        super(1);
        this.$message = str;
        this.$environment = errorHandler;
        this.$exception = exc;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = this.$message;
        DialogBuilder dialogBuilder = (DialogBuilder) obj;
        if (message != null) {
            dialogBuilder.setContentText(message);
        } else {
            dialogBuilder.setContentRes(R.string.error_something_went_wrong);
        }
        ErrorHandler errorHandler = this.$environment;
        // The six arguments fill the placeholders of exception_message in this order: stack trace,
        // fixed string literal, version name, build number, timestamp, tracker report.
        Object[] objArr = new Object[6];
        StringBuilder sb = new StringBuilder();
        DatabaseLog.appendStackTrace(this.$exception, sb);
        objArr[0] = sb;
        objArr[1] = "1.9.1";
        objArr[2] = ApplicationSource.Companion.versionName();
        objArr[3] = ApplicationSource.Companion.buildNumber();
        long currentTimeMillis = System.currentTimeMillis();
        // The quoted Z is only literal text, so the formatter must be set to GMT below; otherwise
        // local time would be labelled as UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        objArr[4] = simpleDateFormat.format(Long.valueOf(currentTimeMillis));
        AnalyticsTracker2 analyticsTracker2 = errorHandler.retryAction;
        objArr[5] = analyticsTracker2.getReport();
        String string = errorHandler.context.getString(R.string.exception_message, objArr);
        // Auto-upload takes priority and shows the enabled note. If auto-upload is off, the
        // disabled note shows only when upload is impossible. Upload possible but not automatic
        // leaves the value null and adds no note.
        Integer valueOf = analyticsTracker2.isAutoUploadEnabled() ? Integer.valueOf(R.string.error_auto_upload_enabled) : !analyticsTracker2.canUpload() ? Integer.valueOf(R.string.error_auto_upload_disabled) : null;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The blank line separates the note from the report and is only added when a note exists.
        if (valueOf != null) {
            spannableStringBuilder.append(errorHandler.context.getText(valueOf.intValue()));
            spannableStringBuilder.append("\n\n");
        }
        // The formatted resource is parsed as HTML, so its markup becomes styled spans rather than
        // raw tags.
        spannableStringBuilder.append(HtmlUtils.fromHtml(string));
        DialogBuilder.ExplanationDialogHelper.setMessage$default(dialogBuilder, spannableStringBuilder, false, true, 2);
        DialogBuilder.ExplanationDialogHelper.addButton$default(dialogBuilder, R.string.button_okay, false, false, false, null, 62);
        return Unit.INSTANCE;
    }
}
