package app.di;

/**
 * Runnable that hands a result to a consumer when run.
 */
public final class ResultPoster implements Runnable {

    public final ValueConsumer callback;
    public final Object        result;

    public ResultPoster(ValueConsumer callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        // The result may be null, so the consumer must accept null.
        callback.accept(result);
    }
}
