/*
 * Static helpers shared across the app, grouped on one singleton. Most build kotlinx.serialization
 * error exceptions whose messages carry a short excerpt of the JSON input or output, produced by
 * excerpt. Two helpers start a suspending block and either hand back its immediate result or
 * report that it suspended. The rest are small utilities: an HTTP GET opener, bit tests on a
 * motion event's source, deferring RecyclerView changes until layout finishes, range clamping and
 * naming APK splits. The singleton also serves as a TaskContinuation2 and a ValueSupplier.
 */
package app.di;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.JsonDecodingException;
import kotlinx.serialization.json.internal.JsonEncodingException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class JsonSupport implements TaskContinuation2, ValueSupplier {
    /**
     * Marker objects compared by identity, never by name; callSuspend tests a resume result
     * against COMPLETING_WAITING_CHILDREN with !=.
     */
    public static final CompletionState COMPLETING_ALREADY = new CompletionState("COMPLETING_ALREADY");
    public static final CompletionState COMPLETING_WAITING_CHILDREN = new CompletionState("COMPLETING_WAITING_CHILDREN");
    public static final CompletionState COMPLETING_RETRY = new CompletionState("COMPLETING_RETRY");
    public static final CompletionState TOO_LATE_TO_CANCEL = new CompletionState("TOO_LATE_TO_CANCEL");
    public static final CompletionState SEALED = new CompletionState("SEALED");
    public static final BooleanState FALSE_STATE = new BooleanState(false);
    public static final BooleanState TRUE_STATE = new BooleanState(true);
    public static final JsonSupport INSTANCE = new JsonSupport();

    /**
     * The offset prefix is added only for a non-negative offset, so callers pass -1 when no
     * position applies.
     */
    public static final JsonDecodingException unexpectedTokenError(String str, int i) {
        return new JsonDecodingException(i >= 0 ? "Unexpected JSON token at offset " + i + ": " + str : str);
    }

    /**
     * The connection is opened and connected before it is wrapped, so network failures surface
     * here as IOException and not later on first read.
     */
    public static OpenedConnection openGetConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new OpenedConnection(connection);
    }

    /**
     * Input shorter than 200 characters is returned whole. With i == -1 the last 60 characters are
     * kept behind a "....." prefix. Otherwise a window of 30 characters on each side of i is cut
     * and clipped to the bounds, with "....." only on sides that were cut: for length 300 and i =
     * 10 the result is characters 0 to 40 plus "....."; for i = 290 it is "....." plus characters
     * 260 to 300.
     */
    public static final CharSequence excerpt(int i, CharSequence charSequence) {
        if (charSequence.length() < 200) {
            return charSequence;
        }
        if (i == -1) {
            int length = charSequence.length() - 60;
            if (length <= 0) {
                return charSequence;
            }
            return "....." + charSequence.subSequence(length, charSequence.length()).toString();
        }
        int length2 = charSequence.length();
        int i6 = i - 30;
        int i7 = i + 30;
        String str = i6 <= 0 ? "" : ".....";
        String str2 = i7 >= length2 ? "" : ".....";
        StringBuilder sb = StringBuilders.create(str);
        if (i6 < 0) {
            i6 = 0;
        }
        if (i7 <= length2) {
            length2 = i7;
        }
        sb.append(charSequence.subSequence(i6, length2).toString());
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Wraps the string, options and the deserializer's descriptor in a decode block and hands both
     * to MapsBase.runBlock, which produces the decoded value.
     */
    public static final Object decodeValue(LayoutInflaterHolder layoutInflaterHolder, String str, JsonOptions jsonOptions, ValueDeserializer deserializer) {
        return MapsBase.runBlock(new JsonDecodeBlock(layoutInflaterHolder, jsonOptions, str, deserializer.getDescriptor()), deserializer);
    }

    /**
     * Passes -1 both to excerpt, so only the end of the input is shown, and to
     * unexpectedTokenError, so no offset prefix is added.
     */
    public static final JsonDecodingException specialFloatInputError(Number number, String key, String input) {
        StringBuilder sb = new StringBuilder("Unexpected special floating-point value ");
        sb.append(number);
        sb.append(" with key ");
        sb.append(key);
        sb.append(". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'");
        sb.append("\nCurrent output: ");
        sb.append(excerpt(-1, input));
        return unexpectedTokenError(sb.toString(), -1);
    }

    /**
     * Runs the block right away on the caller's thread. An exception it throws becomes a
     * CompletedExceptionally result, not a throw. If the block did not suspend, its result is
     * given to the continuation: COMPLETING_WAITING_CHILDREN makes the method report suspension, a
     * CompletedExceptionally result rethrows its cause, and any other value is unwrapped and
     * returned. The outer catch rethrows through rethrow so checked throwables pass without being
     * declared.
     */
    public static final Object callSuspend(Continuation2 continuation, Continuation2 completion, Function2 block) {
        try {
            Object completed;
            try {
                CoroutineDebug.probeCoroutine(2, block);
                completed = block.invoke(completion, continuation);
            } catch (Throwable t) {
                completed = new CompletedExceptionally(t, false);
            }
            Object state = SuspendState.COROUTINE_SUSPENDED;
            if (completed != state) {
                Object result = continuation.resumeWith(completed);
                if (result != COMPLETING_WAITING_CHILDREN) {
                    if (result instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) result).cause;
                    }
                    state = unwrapCompleted(result);
                }
            }
            return state;
        } catch (Throwable rethrow) {
            throw rethrow(rethrow);
        }
    }

    public static final void throwSpecialFloat(ErrorBuilder errorBuilder, Number number) {
        ErrorBuilder.fail(errorBuilder, "Unexpected special floating-point value " + number + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification", 0, "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'", 2);
        throw null;
    }

    /**
     * The excerpt is centred on offset i, and the same offset becomes the message prefix.
     */
    public static final JsonDecodingException inputError(int i, String str, CharSequence charSequence) {
        return unexpectedTokenError(str + "\nJSON input: " + excerpt(i, charSequence), i);
    }

    /**
     * True only when every bit of i is set in the event's source, so a mask of several source bits
     * needs all of them, not just one.
     */
    public static boolean isFromSource(MotionEvent motionEvent, int i) {
        return (motionEvent.getSource() & i) == i;
    }

    /**
     * While the view is computing layout, the attempt is logged as an exception and retried after
     * 100 ms. Each retry checks again and reports again, so the action runs only once layout has
     * finished.
     */
    public static final void runWhenNotComputingLayout(RecyclerView recyclerView, Function0 action) {
        if (!recyclerView.isComputingLayout()) {
            action.invoke();
            return;
        }
        IllegalStateException exception = new IllegalStateException("Trying to modify recycler view while computing layout.");
        DatabaseLog.report(exception);
        recyclerView.postDelayed(() -> runWhenNotComputingLayout(recyclerView, action), 100L);
    }

    /**
     * Returns i2 below the range, i3 above it and i otherwise: clamp(-3, 0, 10) is 0, clamp(15, 0,
     * 10) is 10. The lower bound is tested first.
     */
    public static int clamp(int i, int i2, int i3) {
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    public static final JsonEncodingException invalidMapKeyError(SerialDescriptor serialDescriptor) {
        return new JsonEncodingException("Value of type '" + serialDescriptor.getSerialName() + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" + serialDescriptor.getKind() + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
    }

    /**
     * Throws IllegalArgumentException with no message when the condition is false.
     */
    public static void check(boolean value) {
        if (!value) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Runs the block at once with obj as receiver. If it throws, a Failure carrying the throwable
     * goes to completion and nothing else happens. If it returns a value without suspending, that
     * value goes to completion. If it suspends, nothing is delivered from here.
     */
    public static final void startCoroutine(Object obj, ResultCallback4 completion, SuspendBlock block) {
        Object result;
        try {
            CoroutineDebug.probeCoroutine(2, block);
            result = block.invoke(obj, completion);
        } catch (Throwable t) {
            completion.onResult(new ManifestResult.Failure(t));
            return;
        }
        if (result != SuspendState.COROUTINE_SUSPENDED) {
            completion.onResult(result);
        }
    }

    public static final JsonEncodingException specialFloatEncodeError(Number number, String output) {
        return new JsonEncodingException("Unexpected special floating-point value " + number + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + excerpt(-1, output));
    }

    /**
     * Strips ".apk" and an optional "_<digits>" suffix just before it, then maps file names to
     * split names: "base-master" and "base-main" become "", "base-hdpi" becomes "config.hdpi",
     * "feature-hdpi" becomes "feature.config.hdpi" and "feature-master" becomes "feature". Any
     * name without ".apk" at its end is rejected.
     */
    public static String apkSplitName(File file) {
        if (!file.getName().endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
        String name = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
        if (name.equals("base-master") || name.equals("base-main")) {
            return "";
        }
        return name.startsWith("base-") ? name.replace("base-", "config.") : name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
    }

    /**
     * Returns a ResultWrapper's value when it is non-null. A wrapper holding null, and any other
     * object, are returned unchanged.
     */
    public static final Object unwrapCompleted(Object obj) {
        ResultWrapper input = obj instanceof ResultWrapper ? (ResultWrapper) obj : null;
        if (input != null) {
            Delegate delegate = input.value;
            if (delegate != null) {
                obj = delegate;
            }
        }
        return obj;
    }

    /**
     * Marks an invalid event as failed and returns null whatever the outcome.
     */
    @Override // app.di.TaskContinuation2
    public Object checkCondition(Event event) {
        if (!event.isValid()) {
            event.fail();
        }
        return null;
    }

    /**
     * Reports the provider singleton's unique id, cast to int and boxed.
     */
    @Override // app.di.ValueSupplier
    public Object currentSize() {
        List list = SkuHolder.items;
        return (int) ProviderSingleton.INSTANCE.getProvider().uniqueId();
    }

    /**
     * Casting to the generic T lets a checked throwable be thrown without a throws clause; the
     * method never returns, and callers write throw around it only to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
