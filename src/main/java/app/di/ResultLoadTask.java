/*
 * Callable that runs ResultLoader.load on the calling thread. Any Throwable, including Errors, is
 * turned into a Result with code -3, so call itself never throws.
 */
package app.di;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ResultLoadTask implements Callable {
    public final String path;
    public final Context context;
    public final LoadRequest options;
    public final int flags;

    public ResultLoadTask(String path, Context context, LoadRequest options, int flags) {
        this.path = path;
        this.context = context;
        this.options = options;
        this.flags = flags;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ResultLoader.Result result;
        try {
            result = ResultLoader.load(this.path, this.context, this.options, this.flags);
        } catch (Throwable th) {
            result = new ResultLoader.Result(-3);
        }
        return result;
    }
}
