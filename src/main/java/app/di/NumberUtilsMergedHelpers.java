package app.di;

import android.os.Bundle;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import kotlin.coroutines.CoroutineContext;

/*
 * Collects unrelated static helpers: a duration formatter backed by plural resources, colour math
 * that turns an L* lightness into a grey ARGB value, Bundle read and write helpers, character and
 * radix checks, job lookups on a CoroutineContext, a blocking wait on a Task3, and a get() that
 * hands back the component's provided object. The helpers share no mutable state; the only static
 * fields are constant tables and INSTANCE.
 */
/*
 * These are the members of NumberUtils that R8 merged in from libraries (a drawable's attribute
 * tables, Play services measurement's Bundle helpers and flag supplier, kotlin's char helpers,
 * kotlinx's Job lookups, Play services' Tasks.await); the libraries provide them, so this stays out
 * of the build.
 */
public class NumberUtilsMergedHelpers implements InstanceSupplier {

    public static final int animationAttrs[] = new int[]{
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
    };

    public static final int layerAttrs[] = new int[]{
            android.R.attr.id,
            android.R.attr.drawable
    };

    public static final int transitionAttrs[] = new int[]{
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
    };

    /**
     * Returns fallback when the key is missing or maps to null, the value when it is an instance
     * of classOfT (subclasses count), and otherwise throws IllegalStateException naming the key
     * and both classes. Bundle hands primitives back boxed, so classOfT must be a wrapper such as
     * Long.class.
     */
    public static Object getTypedValue(Bundle bundle, String key, Class classOfT, Object fallback) {
        Object value = bundle.get(key);
        if (value == null) {
            return fallback;
        }
        if (classOfT.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, classOfT.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    /**
     * Everything goes under the fixed key "value": Double and Long keep their type, while every
     * other value, Integer and Float included, is stored as its toString text; a null value throws
     * NullPointerException.
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Number) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Number) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    public static final void checkRadix(int radix) {
        // Any radix outside IntRange(2, 36) throws IllegalArgumentException whose message names
        // the radix and the range.
        if (!(new IntRange(2, 36)).contains(radix)) {
            throw new IllegalArgumentException(StringBuilderUtils.build("radix ", radix, " was not in valid range ")
                    .append(new IntRange(2, 36)).toString());
        }
    }

    public static final boolean equalsIgnoreCase(char ch, char other, boolean ignoreCase) {
        // Exact equality wins first; with ignoreCase the uppercase forms are compared, then the
        // lowercase of those uppercase forms, which also matches characters whose uppercase forms
        // differ but fold to the same lowercase.
        return ch == other || ignoreCase && (Character.toUpperCase(ch) == Character.toUpperCase(other) || Character.toLowerCase(Character.toUpperCase(ch)) == Character.toLowerCase(Character.toUpperCase(other)));
    }

    public static final String titlecase(char ch, Locale locale) {
        String upper = String.valueOf(ch).toUpperCase(locale);
        // Locale uppercase can expand to several chars, e.g. 'ß' gives "SS", which becomes "Ss"
        // here.
        if (upper.length() > 1) {
            // '\u0149' has a multi-char upper case form that is kept as is
            return ch != '\u0149' ? upper.charAt(0) + upper.substring(1).toLowerCase(Locale.ROOT) : upper;
        }
        // When the locale changes the result, as Turkish does for 'i', the locale form wins;
        // otherwise Character.toTitleCase handles digraphs whose title form differs from their
        // upper case.
        if (!EqualityUtils.areEqual(upper, String.valueOf(ch).toUpperCase(Locale.ROOT))) {
            return upper;
        }
        return String.valueOf(Character.toTitleCase(ch));
    }

    public static final boolean isWhitespace(char ch) {
        // Also counts Unicode space characters such as the no-break space U+00A0, which
        // Character.isWhitespace rejects.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    public static final void cancelJob(CoroutineContext context, CancellationException cause) {
        // A context holding no FutureSource makes this a no-op.
        FutureSource job = context.get(FutureSource.Key.INSTANCE);
        if (job != null) {
            job.cancel(cause);
        }

    }

    public static final void throwIfCancelled(CoroutineContext context) {
        // Throws the job's own cancellation exception once the job is no longer active; a context
        // without a job never throws.
        FutureSource job = context.get(FutureSource.Key.INSTANCE);
        if (job != null) {
            if (!job.isActive()) {
                throw job.getCancellationException();
            }
        }
    }

    public static final FutureSource requireJob(CoroutineContext context) {
        FutureSource job = context.get(FutureSource.Key.INSTANCE);
        if (job == null) {
            throw new IllegalStateException("Current context doesn't contain Job in it: " + context);
        } else {
            return job;
        }
    }

    /**
     * Returns the task's result, waiting for it if needed, or throws ExecutionException wrapping
     * the task's exception when it did not succeed.
     */
    public static Object awaitTask(final Task3 task) throws InterruptedException, ExecutionException {
        if (task == null) {
            throw new NullPointerException("Task must not be null");
        }

        boolean completed;
        // completed is read under task.lock; a task that is already done is answered without
        // adding listeners or blocking.
        synchronized (task.lock) {
            completed = task.completed;
        }
        if (completed) {
            if (!task.isSuccessful()) {
                throw new ExecutionException(task.getException());
            }

            return task.getResult();
        }

        // The wait below ends only when latchHolder.latch is released, which this method leaves to
        // the two listeners that are given this holder and the shared executor.
        LatchHolder latchHolder = new LatchHolder();
        Executor2 executor = ExecutorHolder.executor;
        DispatchingListener unlatchListener = new DispatchingListener(executor, latchHolder);
        task.listeners.addListener(unlatchListener);
        task.flush();

        FailureListener failureListener = new FailureListener(executor, latchHolder);
        task.listeners.addListener(failureListener);
        task.flush();

        // Blocks the calling thread with no timeout, and an interrupt surfaces as
        // InterruptedException; success is checked again after waking.
        latchHolder.latch.await();
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    @Override
    public Object get() {
        List entries = DefaultEntries.LIST;
        // Delegates to the component from ComponentHolder on every call, so nothing is cached
        // here.
        return ComponentHolder.INSTANCE.getComponent().provide();
    }
}
