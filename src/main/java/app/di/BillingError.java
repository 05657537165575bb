/*
 * Carries a billing response code and debug message for display.
 */
package app.di;

public final class BillingError {

    public String debugMessage;

    public int responseCode;

    @Override
    public final String toString() {
        int responseCode = this.responseCode;
        int defaultCode = BillingDefaults.code;
        ReadOnlyMap codeMap = BillingResponseCodes.BY_CODE;
        Integer key = responseCode;
        // A code missing from BY_CODE prints as RESPONSE_CODE_UNSPECIFIED instead of failing the
        // lookup.
        return "Response Code: " + (!codeMap.containsKey(key) ? BillingResponseCodes.RESPONSE_CODE_UNSPECIFIED
                : (BillingResponseCodes) codeMap.get(key)).toString() + ", Debug Message: " + this.debugMessage;
    }
}
