/*
 * Abstract closeable base that supplies one cached thread pool, shared by every subclass, and
 * empty nested marker types for events, payloads, changes and callbacks.
 */
package app.di;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ProtoLite implements Closeable {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static abstract class Event {}

    public static abstract class Payload {}

    public interface Changes {}

    public interface Callback {
        void onEvent(Event event);
    }

    public static abstract class Companion {}
}
