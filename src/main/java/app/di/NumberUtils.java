/*
 * Collects unrelated static helpers: a duration formatter backed by plural resources, colour math
 * that turns an L* lightness into a grey ARGB value, Bundle read and write helpers, character and
 * radix checks, job lookups on a CoroutineContext, a blocking wait on a Task3, and a get() that
 * hands back the component's provided object. The helpers share no mutable state; the only static
 * fields are constant tables and INSTANCE.
 */
package app.di;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;

import dralalio.launcher.R;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import kotlin.math.MathKt;
import kotlin.coroutines.CoroutineContext;

public class NumberUtils implements InstanceSupplier {

    public static final NumberUtils INSTANCE = new NumberUtils();

    /**
     * Formats millis as whole hours, or as minutes when the hour count is zero, using the shortest
     * plural resources; approximateValue wraps the text in the approximated_number string.
     */
    public static final String formatDuration(long millis, Resources resources, boolean approximateValue, boolean roundNumber) {
        int hours = (int) TimeUnit.HOURS.convert(millis, TimeUnit.MILLISECONDS);

        // With roundNumber, counts of 10 or more keep only their leading digit position: the loop
        // finds the largest power of ten not above hours, e.g. 37 gives 10 and 143 gives 100.
        // Below 10 hours nothing is rounded.
        if (roundNumber && hours >= 10) {
            int desiredMagnitude = 1;

            do {
                desiredMagnitude *= 10;
            } while (hours >= (10 * desiredMagnitude));

            // Hours are scaled down by that power, passed through RoundingUtils.round and scaled
            // back up, so 37 becomes round(3.7) * 10.
            int roundedHours = MathKt.roundToInt(hours /
                    (float) desiredMagnitude) * desiredMagnitude;

            hours = roundedHours;
        }

        int hoursRes = R.plurals.duration_hours_shortest;

        String time;
        if (hours != 0) {
            // Both the plural choice and the printed number use the possibly rounded count.
            time = resources.getQuantityString(hoursRes, hours, hours);
        } else {
            // Reached only when the hour count is zero; the % 60 keeps the minutes within the
            // hour.
            int minutes = ((int) TimeUnit.MINUTES.convert(millis, TimeUnit.MILLISECONDS)) % 60;

            int minutesRes = R.plurals.duration_minutes_shortest;
            time = resources.getQuantityString(minutesRes, minutes, minutes);
        }
        if (approximateValue) {
            time = resources.getString(R.string.approximated_number, time);
        }

        return time;
    }

    /**
     * Reference white that labToArgb multiplies its x, y and z factors by; the middle entry of 100
     * puts y on the same 0 to 100 scale that gammaExpand uses.
     */
    public static final float whitePoint[] = new float[]{95.047F, 100.000F, 108.883F};
    public static final float lmsMatrix[][] = new float[][]{new float[]{0.401288F, 0.650173F, -0.051461F}, new float[]{-0.250268F, 1.204414F, 0.045854F}, new float[]{-0.002079F, 0.048952F, 0.953127F}};
    public static final float inverseLmsMatrix[][] = new float[][]{new float[]{1.8620678F, -1.0112547F, 0.14918678F}, new float[]{0.38752654F, 0.62144744F, -0.00897398F}, new float[]{-0.0158415F, -0.03412294F, 1.0499644F}};
    public static final float rgbToXyzMatrix[][] = new float[][]{{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.9503448F}};

    /**
     * Linearises one 0 to 255 sRGB channel onto a 0 to 100 scale: small values take the linear
     * segment and the rest the 2.4 power curve, e.g. 255 gives 100 and 10 gives about 0.30.
     */
    public static float gammaExpand(int rgb) {
        float l = rgb / 255.0f;
        return 100.0f * ((l <= 0.04045f) ? (l / 12.92f) : (float) Math.pow((l + 0.055f) / 1.055f, 2.4f));
    }

    /**
     * Gives the luminance Y of L* 50 on the 0 to 100 scale: (66 / 116)^3 * 100 is about 18.42.
     */
    public static float cieLabThreshold() {
        return 100.0f * ((float) Math.pow((16.0 + 50.0) / 116.0, 3.0));
    }

    // Converts an L* lightness to a grey ARGB color
    public static int labToArgb(float lightness) {
        // Lightness outside 1 to 99 maps straight to pure black or white without conversion.
        if (lightness < 1) {
            return Color.BLACK;
        } else if (lightness > 99) {
            return Color.WHITE;
        }

        // Inverts the L* formula; with a* and b* at zero all three axes share this f value, so x
        // and z take the same cube test and differ from y only in their white point scaling. L* 50
        // gives f of about 0.569 and y of about 18.42.
        float lab = (lightness + 16.f) / 116.0f;
        // The lightness > 8 test picks the same branch as the cube threshold used for x and z.
        float y = ((lightness > 8) ? lab * lab * lab : (lightness / 903.2963f)) * whitePoint[1];

        float x = (lab * lab * lab) > 0.008856452f
                ? lab * lab * lab
                : ((lab * 116.0f - 16.0f) / 903.2963f);
        float z = (lab * lab * lab) > 0.008856452f
                ? lab * lab * lab
                : ((lab * 116.0f - 16.0f) / 903.2963f);
        return ColorsKt.xyzToArgb(x * whitePoint[0], y, z * whitePoint[2]);
    }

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
