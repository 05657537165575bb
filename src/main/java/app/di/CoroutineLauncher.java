package app.di;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx's launch as Java callers call it (BuildersKt.launch$default: scope, context, block, defaults mask). */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** Starts the block in the scope, in the given context or the scope's own when null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, block);
    }

    /** RequestPurchaseJob as PurchaseRequestFunction launches it: its run() in the scope. */
    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, RequestPurchaseJob job, int defaults) {
        return launch(scope, context, (Function2) ManageSubscriptionPartsKt.asBlock(job), defaults);
    }

    /** ThumbnailLoader as SheetContentBinder launches it: its load in the scope. */
    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, ThumbnailLoader loader, int defaults) {
        return launch(scope, context, (Function2) ThumbnailLoaderKt.asBlock(loader), defaults);
    }
}
