/*
 * Static helpers for unrelated jobs, plus a ValueSupplier singleton: running a block in a database
 * transaction, checking a sub-list end index, choosing an image scale, reducing and filtering a
 * script array, and reading a file as UTF-8 text. The methods share no state; each takes all it
 * needs as arguments.
 */
package app.di;

import android.util.Base64;

import com.auth0.android.jwt.JWT;

import kotlin.jvm.internal.Intrinsics;

import dralalio.launcher.util.DidException;
import dralalio.launcher.util.SiException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import dralalio.launcher.savesystem.Database;


/**
 * What R8 merged into FileReader besides the session token check: Room's withTransaction body,
 * a sub-list bounds check, an image scale, a script evaluator's array reduce/filter, Kotlin's
 * File.readText and a Play services measurement flag supplier (ValueSupplier). Left out of the
 * build: their classes are library internals that no library on the classpath provides.
 */
public class FileReaderMergedHelpers implements ValueSupplier {

    /**
     * The single instance, created in the static initializer, for callers that need this class as
     * a ValueSupplier.
     */
    public static final FileReaderMergedHelpers INSTANCE;

    /**
     * Runs {@code body} in a transaction of {@code database}: on the transaction dispatcher
     * already present in the context if there is one, else on the database's transaction executor.
     */
    public static final Object runInTransaction(Database database, TransactionBlock body, CoroutineContinuation completion) {
        TransactionExecutor executor = null;
        TransactionBlockSuspend transactionBlockSuspend = new TransactionBlockSuspend(database, body, null);
        // A ContextElement in the caller's context means a transaction dispatcher is already
        // active, so the block runs on it through withContext instead of taking a new executor
        // thread.
        ContextElement element = completion.getContext().get(ContextElement.KEY);
        ElementScope dispatcher = element != null ? element.dispatcher : null;
        if (dispatcher != null) {
            return CoroutineBuilders.withContext(dispatcher, transactionBlockSuspend,
                    completion);
        } else {
            CallContext transactionContext = completion.getContext();
            // The PendingResult wraps the caller's intercepted continuation; TransactionRunnable
            // gets it so the block's outcome can resume the caller from the executor's thread.
            PendingResult transactionThread = new PendingResult<>(1, ContinuationUtils.intercepted(completion));
            transactionThread.initCancellability();

            try {
                TransactionExecutor transactionExecutor = database.transactionExecutor;
                (transactionExecutor != null ? transactionExecutor : executor).execute(new TransactionRunnable(transactionContext, transactionThread, database, transactionBlockSuspend));
            } catch (RejectedExecutionException e) {
                // An executor that refuses the task would leave the caller waiting, so the result
                // is completed with an IllegalStateException that carries the rejection as its
                // cause.
                transactionThread.completeExceptionally(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
            }

            return transactionThread.getResult();
        }
    }
    /**
     * Only the upper bound is checked, and an index equal to size passes as an exclusive end:
     * index 5 with size 5 is fine, 6 throws.
     */
    public static final void checkToIndex(int index, int size) {
        if (index > size) {
            throw new IndexOutOfBoundsException("toIndex (" + index + ") is greater than size (" + size + ").");
        }
    }
    /**
     * The ratios that scale the image to the box's width and to its height; a 200 by 100 image in
     * a 100 by 100 box gives width 0.5 and height 1.0.
     */
    public static final double computeScale(int imageWidth, int imageHeight, int boxWidth, int boxHeight, int displayStrategy) {
        double width =  ((double)boxWidth / imageWidth);
        double height =  ((double)boxHeight / imageHeight);

        if (displayStrategy == 0) {
            throw null;
        }
        // Strategy 1 takes the larger ratio, so the image covers the box (1.0 above, overflowing
        // its width); strategy 2 takes the smaller, so it fits inside (0.5).
        switch (displayStrategy - 1) {
            case 0:
                return java.lang.Math.max(width, height);
            case 1:
                return java.lang.Math.min(width, height);
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }


    /**
     * Reduces a script array with a callback; direction true walks from the first index up, false
     * from the last index down.
     */
    public static Value reduce(ArrayValue arrayValue, Evaluator evaluator, ArrayList arguments,
                               boolean direction) {
        // One or two arguments: the callback and an optional initial value.
        ArgumentChecks.checkMinArgs("reduce", 1, arguments);
        ArgumentChecks.checkMaxArgs("reduce", 2, arguments);

        Value callbackValue = evaluator.evaluate((Value) arguments.get(0));
        if (!(callbackValue  instanceof FunctionValue)) {
            throw new java.lang.IllegalArgumentException("Callback should be a method");
        } else {
            Value initialValue =  null;
            if (arguments.size() == 2) {
                initialValue = evaluator.evaluate((Value) arguments.get(1));
                if (initialValue  instanceof ErrorValue) {
                    throw new java.lang.IllegalArgumentException("Failed to parse initial value");
                }
            } else if (arrayValue.size() == 0) {
                throw new java.lang.IllegalStateException("Empty array with no initial value error");
            }

            FunctionValue f = (FunctionValue)callbackValue;
           int size = arrayValue.size();
            // index is the first position visited, order the last and increment the step; size 3
            // forward walks 0 to 2 by +1, backward walks 2 to 0 by -1.
            int index = direction ? 0 : size - 1;
            int order = direction ? size - 1 : 0;
            int increment = (true == direction) ? 1 : -1;
            // The seed element is consumed here, so the loop starts one step past it and does not
            // pass it to the callback.
            if (initialValue == null) {
                initialValue = arrayValue.get(index);
                index += increment;
            }

            // (order - i) * increment stays non-negative until i passes order in the walking
            // direction; backward with order 0, i = -1 gives (0 + 1) * -1 = -1 and stops.
            for(int i = index; (order - i) * increment >= 0; i += increment) {
                Value result;
                // Holes in a sparse array are skipped; the callback receives the accumulator, the
                // element, its index and the array, and its result becomes the next accumulator.
                if (arrayValue.isPresent(i)) {
                    result = arrayValue.get(i);
                    initialValue = f.call(evaluator, Arrays.asList(new Value[]{ initialValue, result,
                                new NumberValue((double)i), arrayValue }));
                    if (initialValue instanceof ErrorValue) {

                        throw new java.lang.IllegalStateException("Reduce operation failed");
                    }
                }
            }

            return initialValue;
        }
    }

    /**
     * Reads the whole file as UTF-8 and closes the reader on both paths: a read error is rethrown
     * after closeFinally gets it, a success closes with no error.
     */
    public static String readFileText(File file) throws FileNotFoundException {
        InputStreamReader reader = new InputStreamReader(new FileInputStream(file), TextEncodings.UTF_8);
        String text;
        try {
            text = TextReaders.readText(reader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                ByteDecoder.closeFinally(reader, e);
            }
        }

        ByteDecoder.closeFinally(reader, null);
        return text;
    }

    /**
     * Calls the callable on each present element with the element, its index and the array; a
     * result whose boolean equals skipValue ends the walk with what was kept so far.
     */
    public static ArrayValue filterList(ArrayValue arrayValue, Evaluator evaluator, CallableValue callable
            , Boolean skipValue, Boolean validators) {
        ArrayValue newList = new ArrayValue();
        Iterator indices = arrayValue.indices();

        while (indices.hasNext()) {
            int index = (Integer) indices.next();
            if (!arrayValue.isPresent(index)) {
                continue;
            }

            Value result = callable.call(evaluator,
                    Arrays.asList(new Value[]{ arrayValue.get(index),
                            new NumberValue((double) index), arrayValue }));
            if (result.asBoolean().equals(skipValue)) {
                return newList;
            }

            // With validators set, only results whose boolean equals it are kept; with it null,
            // every result not stopped above is kept.
            if (validators != null && !result.asBoolean().equals(validators)) {
                continue;
            }
            // The callback's result is stored at the source index, so kept entries keep the
            // positions they had in the input array.
            newList.set(index, result);
        }

        return newList;
    }



    /**
     * The supplied default is loaded from ProviderSingleton's provider on each call.
     */
    @Override
    public Object getDefaultValue() {
        List defaults = DefaultValues.list;
        return ProviderSingleton.INSTANCE.getProvider().loadDefault();
    }


    static {
        INSTANCE =  new FileReaderMergedHelpers();
    }


}
