/*
 * Accepts only results whose status is 3, 4 or 5 and passes their payload to a delegate sink. It
 * never claims errors.
 */
package app.di;

public final class RetryHandler implements ResultPredicate {
    public final ResultSink<String> delegate;

    public RetryHandler(ResultSink<String> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean acceptResult(ResultInfo info) {
        // For example, status 4 sends info.result to the delegate and returns true. Status 2
        // returns false and sends nothing.
        boolean isHandledStatus = info.getStatus() == 3
                || info.getStatus() == 4
                || info.getStatus() == 5;
        if (isHandledStatus) {
            delegate.accept(info.result);
            return true;
        }
        return false;
    }

    @Override
    public final boolean acceptError(Exception error) {
        // Errors are always reported as not handled.
        return false;
    }
}
