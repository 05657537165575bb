/*
 * Locates or creates a thread named GmsDynamite inside a thread group named dynamiteLoader under
 * the main thread's group, and caches that thread's context class loader. getClassLoader calls
 * fetchThreadClassLoader while no loader is cached, and that method calls findLoaderThread while
 * no thread is cached. All three methods are static synchronized on the class, and the search also
 * locks Void.class. Security exceptions are swallowed and show up as null, so callers must handle
 * a null loader.
 */
package app.di;

import android.os.Looper;

public final class DynamiteLoader {
    public static volatile Thread loaderThread;
    public static volatile ClassLoader loaderClassLoader;

    // Finds the "GmsDynamite" thread in the "dynamiteLoader" group, starting a new one if none exists.
    public static synchronized Thread findLoaderThread() {
        ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
        if (mainGroup == null) {
            return null;
        }
        Thread thread;
        synchronized (Void.class) {
            try {
                // activeGroupCount is only an estimate, so enumerate silently drops any groups
                // that do not fit in this array.
                ThreadGroup[] groups = new ThreadGroup[mainGroup.activeGroupCount()];
                mainGroup.enumerate(groups);
                ThreadGroup loaderGroup = null;
                for (ThreadGroup group : groups) {
                    if ("dynamiteLoader".equals(group.getName())) {
                        loaderGroup = group;
                        break;
                    }
                }
                if (loaderGroup == null) {
                    // Creating the group under the main group means later searches find it by name
                    // instead of creating another.
                    loaderGroup = new ThreadGroup(mainGroup, "dynamiteLoader");
                }
                Thread[] threads = new Thread[loaderGroup.activeCount()];
                loaderGroup.enumerate(threads);
                thread = null;
                for (Thread candidate : threads) {
                    if ("GmsDynamite".equals(candidate.getName())) {
                        thread = candidate;
                        break;
                    }
                }
                if (thread == null) {
                    try {
                        thread = new LoaderThread(loaderGroup);
                        // The new thread starts with no context class loader, and
                        // fetchThreadClassLoader reads whatever loader the thread holds at that
                        // later moment.
                        thread.setContextClassLoader(null);
                        thread.start();
                    } catch (SecurityException e) {
                        // The exception is discarded, and thread keeps whatever value it had when
                        // the exception was thrown.
                        e.getMessage();
                    }
                }
            } catch (SecurityException e) {
                e.getMessage();
                thread = null;
            }
        }
        return thread;
    }

    public static synchronized ClassLoader fetchThreadClassLoader() {
        ClassLoader classLoader = null;
        // A null search result is stored as null, so the next call searches again instead of
        // failing permanently.
        if (loaderThread == null) {
            loaderThread = findLoaderThread();
            if (loaderThread == null) {
                return classLoader;
            }
        }
        synchronized (loaderThread) {
            try {
                classLoader = loaderThread.getContextClassLoader();
            } catch (SecurityException e) {
                e.getMessage();
            }
        }
        return classLoader;
    }

    public static synchronized ClassLoader getClassLoader() {
        // A null loader is not remembered, so each call retries until a non-null loader is found
        // and cached.
        if (loaderClassLoader == null) {
            loaderClassLoader = fetchThreadClassLoader();
        }
        return loaderClassLoader;
    }
}
