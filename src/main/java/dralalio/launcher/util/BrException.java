/*
 * Wraps a billing result in an exception. The message comes from billingErrorMessage, or a fixed
 * text if there is none. isRetryable checks the result's response code.
 */
package dralalio.launcher.util;

import com.android.billingclient.api.BillingResult;
import app.di.BillingUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrException extends Exception {
    /**
     * May be null; isRetryable allows for that.
     */
    public final BillingResult result;

    public BrException(BillingResult billingResult) {
        super(messageOf(billingResult));
        this.result = billingResult;
    }

    // falls back when there is no result or it yields no message
    private static String messageOf(BillingResult billingResult) {
        String message;
        if (billingResult == null
                || (message = BillingUtilsKt.billingErrorMessage(billingResult)) == null) {
            message = "result is null";
        }
        return message;
    }

    public final boolean isRetryable() {
        Object errorCode;
        BillingResult billingResult = this.result;
        if (billingResult != null) {
            errorCode = billingResult.getResponseCode();
        } else {
            errorCode = Boolean.FALSE;
        }
        // True only for response codes 6 and 2; with no result the code is Boolean.FALSE, which
        // equals neither boxed int, so a null result gives false.
        return Intrinsics.areEqual(errorCode, 6) || Intrinsics.areEqual(errorCode, 2);
    }
}
