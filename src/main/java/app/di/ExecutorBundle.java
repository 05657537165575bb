/*
 * Holds an executor, a settings handler, a session cache and a session listener together as final
 * references, each set once by the constructor.
 */
package app.di;

import java.util.concurrent.Executor;

public final class ExecutorBundle {
        public final Executor executor;
        public final AppSettings2 handler;
        public final SessionCache cache;
        public final SessionListener listener;

        public ExecutorBundle(Executor executor, AppSettings2 handler, SessionCache cache, SessionListener listener) {
            this.executor = executor;
            this.handler = handler;
            this.cache = cache;
            this.listener = listener;
        }
    }
