/*
 * Runs a one-argument block as a suspending coroutine body, stepping through label. The first
 * invokeSuspend checks the incoming result for failure, then invokes block with this object as its
 * continuation. The second resume checks again and returns the block's result.
 */
package app.di;

public final class CoroutineStarter extends SuspendLambdaBase {
    public final Function1 block;
    public int label;

    public CoroutineStarter(kotlinx.coroutines.selects.r149WDriTxXvcP8XmmYPq completion, Function1 block) {
        super(completion);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // First resume runs the block, the second one hands back its result
        switch (this.label) {
            case 0:
                this.label = 1;
                ResultUtils.throwOnFailure(obj);
                CoroutineIntrinsics.markBlock(1, block);
                return block.invoke(this);
            case 1:
                this.label = 2;
                ResultUtils.throwOnFailure(obj);
                return obj;
            default:
                // A third resume finds label already at 2 and is rejected here.
                throw new IllegalStateException("This coroutine had already completed".toString());
        }
    }
}
