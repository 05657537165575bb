/*
 * Given a primary task and a fallback task, decides whether a locale fetch is needed. When the
 * primary holds a LocaleKey whose locale differs from the fallback's, it runs LocaleFetchCallable
 * on the environment's executor, attaches LocaleFallbackHandler through recover, and maps the
 * outcome with ResultMapper. Otherwise it returns a task already completed with false.
 */
package app.di;

import java.util.concurrent.ExecutorService;

public final class AsyncLocaleResolver implements TaskContinuation2 {
    public final ResolverContext context;
    public final Event primaryTask;
    public final Event fallbackTask;

    public AsyncLocaleResolver(ResolverContext context, Event primaryTask, Event fallbackTask) {
        this.context = context;
        this.primaryTask = primaryTask;
        this.fallbackTask = fallbackTask;
    }

    @Override
    public final Object resolve(Event ignored) {
        ResolverContext ctx = this.context;
        Event primary = this.primaryTask;
        Event result;

        // A failed primary or a null primary value never starts a fetch.
        if (primary.isSuccess() && primary.getValue() != null) {
            LocaleKey currentKey = (LocaleKey) primary.getValue();
            Event fallback = this.fallbackTask;
            boolean shouldFetch = true;

            // Skip the fetch when the fallback already holds the same key
            if (fallback.isSuccess()) {
                LocaleKey fbKey = (LocaleKey) fallback.getValue();
                // Only the locale field is compared. An unsuccessful fallback or a null fallback
                // key leaves shouldFetch true.
                if (fbKey != null && currentKey.locale.equals(fbKey.locale)) {
                    shouldFetch = false;
                }
            }

            if (!shouldFetch) {
                result = Tasks.completed(false);
            } else {
                ResolverEnvironment env = ctx.environment;
                ExecutorService executor = env.executor;

                Event fetchTask = Tasks.supplyAsync(executor, new LocaleFetchCallable(env, currentKey))
                        .recover(executor, new LocaleFallbackHandler(env, currentKey));

                // The mapping step runs on the context's callbackExecutor, not on the fetch
                // executor.
                result = fetchTask.thenApply(ctx.callbackExecutor, new ResultMapper(ctx));
            }
        } else {
            result = Tasks.completed(false);
        }

        return result;
    }
}
