package common;

/**
 * What a failed purchase verification is about (PvException.detail): whether the payment went
 * through, and the purchase's details for a support mail.
 */
public interface ErrorDetail {
    /** True when the store took the payment (the purchase is in the purchased state). */
    boolean isCompleted();

    /** The purchase's product, order and time, as a support mail lists them. */
    String getDetails();
}
