/*
 * Runnable base whose run calls the subclass's execute and passes any Exception it throws to the
 * optional error handler; without a handler the exception is dropped.
 */
package app.di;

public abstract class BaseTask implements Runnable {
    public final ErrorHandler errorHandler;

    public BaseTask() {
        this.errorHandler = null;
    }

    public BaseTask(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (errorHandler != null) {
                errorHandler.handle(e);
            }
        }
    }
}
