/*
 * Context element that is handed a failure together with the CoroutineContext2 it happened in;
 * DefaultHandler provides one shared Default instance typed to this interface.
 */
package app.di;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends CoroutineContext2.FileReader {
    void handleFailure(CoroutineContext2 context, Throwable th) throws IllegalAccessException, InvocationTargetException;

    public static final class DefaultHandler implements CoroutineContext2.TypeFactory<ExceptionHandler> {
        public static final DefaultHandler Default = new DefaultHandler();
    }
}
