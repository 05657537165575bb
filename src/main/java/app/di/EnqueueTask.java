/*
 * A deferred no-argument task that wraps its single work item in a request for the stored queue
 * and tag with the KEEP conflict policy. It then runs a TaskEnqueuer for that request with the
 * stored callback on the calling thread.
 */
package app.di;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EnqueueTask extends LambdaBase implements Function0 {
    public final WorkItem item;
    public final WorkQueue queue;
    public final String tag;
    public final StateViewModel callback;

    public EnqueueTask(WorkItem item,
            WorkQueue queue,
            String tag,
            StateViewModel callback) {
        super(0);
        this.item = item;
        this.queue = queue;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        List requests = Collections.singletonList(this.item);
        // KEEP is fixed, so callers cannot choose another conflict policy through this task.
        ConflictPolicy policy = ConflictPolicy.KEEP;
        TaskRequest request = new TaskRequest(this.queue,
                this.tag,
                policy,
                requests);
        TaskEnqueuer enqueuer =
                new TaskEnqueuer(request, this.callback);
        enqueuer.run();
        return Unit.INSTANCE;
    }
}
