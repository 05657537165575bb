/*
 * Decides whether a given result or a given exception should be accepted.
 */
package app.di;

public interface ErrorPolicy {
    boolean acceptResult(ResultInfo err);

    boolean acceptError(Exception ignored);
}
