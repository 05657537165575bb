/*
 * Helpers for coroutine continuations, stack-trace logging and a looping list's scroll direction,
 * plus a ValueSupplier whose default scope comes from a shared provider. resolveCause caches a
 * continuation's intercepted form on the continuation itself, so the interceptor is consulted at
 * most once per continuation. createChildCall either lets a BaseContinuationImpl block build its
 * own continuation or wraps the block according to the completion's context. computeScrollTarget
 * calls createRange twice, once against the first visible index and once against the last, to
 * compare direct and wrapped distances on the circular list.
 */
package app.di;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function2;

public class CoroutineBuilders implements ValueSupplier {
    /**
     * Shared instance used wherever a ValueSupplier is needed; the class holds no state of its
     * own.
     */
    public static final CoroutineBuilders instance = new CoroutineBuilders();

    // Returns the intercepted continuation, creating and caching it on first use.
    public static final ResultCallback4 resolveCause(ResultCallback4 continuation) {
        ContinuationImpl2 continuationImpl = null;
        if (continuation instanceof ContinuationImpl2) {
            continuationImpl = (ContinuationImpl2) continuation;
        }
        // A continuation that is not a ContinuationImpl2 is returned unchanged, with no
        // interception.
        if (continuationImpl != null) {
            continuation = continuationImpl.intercepted;
            if (continuation == null) {
                TransactionElement interceptor = continuationImpl.getContext().get(TransactionElement.Key.INSTANCE);
                // When the context has no interceptor, or the interceptor returns null, the
                // continuation caches itself as its intercepted form, so later calls skip the
                // lookup.
                if (interceptor == null || (continuation = interceptor.interceptContinuation(continuationImpl)) == null) {
                    continuation = continuationImpl;
                }
                continuationImpl.intercepted = continuation;
            }
        }
        return continuation;
    }

    /**
     * Prints the full trace into memory, then logs it one line at a time with tabs expanded to
     * four spaces, passing no format arguments.
     */
    public static void logStackTrace(Throwable tr) {
        StringBuilder stringBuilder;
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        tr.printStackTrace(printWriter);
        String stackText = stringWriter.toString();
        printWriter.close();
        String[] lines = stackText.split("\n");
        for (int i = 0; i < lines.length; i++) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(lines[i].replace("\t", "    "));
            logLine(stringBuilder.toString(), new Object[0]);
        }
    }

    public static void logLine(String message, Object... args) {
        // Formatting is tried only when there are arguments and the message is non-null; a bad
        // format string is caught rather than propagated.
        if (args.length > 0 && message != null && args.length != 0) {
            try {
                String.format(Locale.US, message, args);
            } catch (Throwable th) {
                Arrays.toString(args);
            }
        }
    }

    // Chooses the scroll direction (-1 towards top/left, 1 towards bottom/right) with the shortest route to position.
    public static final int computeScrollTarget(int position, int itemCount, LoopingLayoutManager layoutManager) {
        int topLeftIndex = layoutManager.topLeftIndex;
        int direction = -1;
        // Target already at the first visible index keeps -1; target at the last visible index
        // gives 1 without any distance work.
        if (topLeftIndex != position) {
            if (layoutManager.bottomRightIndex == position) {
                direction = 1;
            } else {
                ColorPair topLeftRange = createRange(position, topLeftIndex, itemCount);
                int distLeftUp = ((Number) topLeftRange.distance).intValue();
                int overflowLeftUp = ((Number) topLeftRange.offset).intValue();
                boolean isBelowStart = position < layoutManager.topLeftIndex;
                ColorPair next = createRange(position, layoutManager.bottomRightIndex, itemCount);
                int distLeftDown = ((Number) next.distance).intValue();
                int overflowLeftDown = ((Number) next.offset).intValue();
                boolean isAboveEnd = position < layoutManager.bottomRightIndex;
                // The smallest of the four distances picks the route. Example with 10 items, first
                // index 8, last 9, target 2: first-index pair is 6 and 4, last-index pair is 7 and
                // 3, so min is 3, a wrapped distance measured from the last index.
                int min = Collections.min(Arrays.asList(distLeftUp, overflowLeftUp, distLeftDown, overflowLeftDown));
                boolean onlyDistance;
                if (min == distLeftUp || min == distLeftDown) {
                    onlyDistance = true;
                } else {
                    if (!(min == overflowLeftUp || min == overflowLeftDown)) {
                        throw new IllegalStateException();
                    }
                    onlyDistance = false;
                }
                // Ties are resolved towards the first-index pair, because its values are checked
                // first.
                boolean targetSmaller = isBelowStart;
                if (!(min == distLeftUp || min == overflowLeftUp)) {
                    if (!(min == distLeftDown || min == overflowLeftDown)) {
                        throw new IllegalStateException();
                    }
                    targetSmaller = isAboveEnd;
                }
                // Net effect: the adapter direction stays -1 when targetSmaller equals
                // onlyDistance and becomes 1 otherwise. In the example, targetSmaller is true (2 <
                // 9) and onlyDistance is false, so the direction is 1, wrapping from 9 through 0
                // and 1 to 2.
                if (!targetSmaller || !onlyDistance) {
                    if (targetSmaller && !onlyDistance || !targetSmaller && onlyDistance) {
                        direction = 1;
                    } else if (targetSmaller || onlyDistance) {
                        throw new IllegalStateException();
                    }
                }
                // The adapter-index direction is mapped to a movement direction by the layout
                // manager, which depends on its own orientation settings.
                direction = layoutManager.convertAdapterDirToMovementDir(direction);
            }
        }
        return direction;
    }

    public static final ResultCallback4 createChildCall(Object receiver, ResultCallback4 completion, Function2 block) {
        ResultCallback4 result;
        // A BaseContinuationImpl block builds its own continuation for the receiver; any other
        // block is wrapped.
        if (block instanceof BaseContinuationImpl) {
            result = ((BaseContinuationImpl) block).create(receiver, completion);
        } else {
            CoroutineContext2 context = completion.getContext();
            // The context is compared by identity, so only the DefaultScheduler.INSTANCE object
            // itself selects StandaloneCoroutine; any other context is passed to
            // SuspendLambdaImpl.
            result = context == DefaultScheduler.INSTANCE ? new StandaloneCoroutine(receiver, completion, block)
                    : new SuspendLambdaImpl(completion, context, block, receiver);
        }
        return result;
    }

    /**
     * Returns the direct distance and the wrap-around distance between two indices on a circle of
     * rangeSize items; for 2 and 8 in 10 items, that is 6 and 2 + (10 - 8) = 4.
     */
    public static final ColorPair createRange(int a, int b, int rangeSize) {
        int dist = Math.abs(a - b);
        return new ColorPair(Integer.valueOf(dist), Integer.valueOf(Math.min(a, b) + (rangeSize - Math.max(a, b))));
    }

    /**
     * The scope is read from the provider held by ProviderSingleton.INSTANCE each time this is
     * called.
     */
    @Override
    public Object getDefaultScope() {
        List executors = SkuHolder.executors;
        SsoInitOptions companion2 = ProviderSingleton.INSTANCE;
        return companion2.getProvider().getScope();
    }
}
