/*
 * Runs one of two background jobs picked by type, casting receiver, firstArg and secondArg to that
 * job's types. Type 0 looks up an emoji font configuration, gives it the executor and starts a
 * load that reports to a callback. Every other type processes a ListSession's channel into a
 * ListResult and delivers it. IO failures become callback errors or ListResult constants, while
 * other exceptions in the list job still propagate.
 */
package app.di;

import androidx.emoji2.text.EmojiCompatInitializer;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class LoaderTask implements Runnable {
    /**
     * Selects the job in run: 0 is the emoji load and any other value the list job, so the three
     * Object fields must match that job's types.
     */
    public final int type;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public LoaderTask(int type, Object receiver, Object firstArg, Object secondArg) {
        this.type = type;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    EmojiCompatInitializer.qSmlSEUs8TD3fN4ugtVLcvwgIb loader = (EmojiCompatInitializer.qSmlSEUs8TD3fN4ugtVLcvwgIb) receiver;
                    androidx.emoji2.text.ED8KpkTSVd.F5xlpgjbqxM0j9WS9UDd loaderCallback = (androidx.emoji2.text.ED8KpkTSVd.F5xlpgjbqxM0j9WS9UDd) firstArg;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) secondArg;
                    try {
                        // A null config from this lookup is thrown as a RuntimeException, which
                        // the catch below turns into a callback error and an executor shutdown.
                        androidx.emoji2.text.ED8KpkTSVd.DN6ZtmAkkfRECtcZoVRTBwHhcNrch config = androidx.emoji2.text.r149WDriTxXvcP8XmmYPq.gUNO9DS7SDgtntNwpt47uaEK(loader.gUNO9DS7SDgtntNwpt47uaEK);
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        androidx.emoji2.text.wfcrmLs9aEgYkit3p4bw69VD9Igp.qSmlSEUs8TD3fN4ugtVLcvwgIb metadataLoader = (androidx.emoji2.text.wfcrmLs9aEgYkit3p4bw69VD9Igp.qSmlSEUs8TD3fN4ugtVLcvwgIb) config.gUNO9DS7SDgtntNwpt47uaEK;
                        // Hand the loading executor to the font metadata loader
                        synchronized (metadataLoader.pNsrhlgC0OpcKiW) {
                            // Written while holding metadataLoader.pNsrhlgC0OpcKiW, and before the
                            // load below starts with the same executor.
                            metadataLoader.WBPr5rbSIsxUwazOOq = executor;
                        }
                        config.gUNO9DS7SDgtntNwpt47uaEK.gUNO9DS7SDgtntNwpt47uaEK(new androidx.emoji2.text.HhpCz92MaOFrPorZCV3(loaderCallback,
                                executor));
                    } catch (Throwable e) {
                        // Any failure, including the missing-provider case, goes once to
                        // loaderCallback, and the executor is shut down because no load will use
                        // it.
                        loaderCallback.gUNO9DS7SDgtntNwpt47uaEK(e);
                        executor.shutdown();
                    }
                    return;
                }
            default:
                {
                    ListSession session = (ListSession) receiver;
                    Executor executor = (Executor) firstArg;
                    ListLoader.Callback callback = (ListLoader.Callback) secondArg;
                    // With singleList, both slots point to the primary list during processing, so
                    // the identity check below takes the wrapping path.
                    boolean singleList = session.channel.singleList;
                    if (singleList) {
                        session.secondaryList = session.primaryList;
                    }
                    ListResult result = new ListResult();
                    List<String> primaryList = session.primaryList;
                    if (primaryList != null && primaryList == session.secondaryList) {
                        // The synchronized wrapper class is found lazily by wrapping a
                        // ProbeCollection once and caching its class; isInstance also matches
                        // subclasses, so a list that is already wrapped is not wrapped again.
                        if (CollectionTypes.synchronizedCollectionClass == null) {
                            if (ProbeCollection.instance == null) {
                                ProbeCollection.instance = new ProbeCollection();
                            }
                            CollectionTypes.synchronizedCollectionClass = Collections.synchronizedCollection(ProbeCollection.instance)
                                    .getClass();
                        }
                        // A shared list is wrapped unless it is already synchronized
                        if (!CollectionTypes.synchronizedCollectionClass.isInstance(primaryList)) {
                            result.secondary = result.primary = Collections.synchronizedList(session.primaryList);
                        } else {
                            result.primary = session.primaryList;
                            result.secondary = session.secondaryList;
                        }
                    } else {
                        result.primary = session.primaryList;
                        result.secondary = session.secondaryList;
                    }
                    ListResult failure = null;
                    try {
                        session.channel.process(new ListResultHandler(session.source, result));
                    } catch (IOException e) {
                        // Only IOException is mapped here: MalformedListException becomes
                        // MALFORMED and other IO errors IO_ERROR; any other exception runs the
                        // finally block and then propagates.
                        failure = e instanceof MalformedListException ? ListResult.MALFORMED : ListResult.IO_ERROR;
                    } finally {
                        // Always closes the session, then reloads both slots from the session,
                        // which replaces any synchronized wrapper; secondary is null for
                        // singleList, so the shared list is reported once.
                        session.close();
                        result.primary = session.primaryList;
                        result.secondary = singleList ? null : session.secondaryList;
                    }
                    if (failure != null) {
                        result = failure;
                    }
                    // A null callback drops the result; a null executor delivers it on this
                    // thread, otherwise ResultDelivery posts it to the executor.
                    if (callback != null) {
                        if (executor == null) {
                            callback.onResult(result);
                        } else {
                            executor.execute(new ResultDelivery(result, callback));
                        }
                    }
                    return;
                }
        }
    }
}
