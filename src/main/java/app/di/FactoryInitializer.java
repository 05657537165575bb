package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * ActivityUpdateTask's lazy AppEntityFactory: taken from the task's factory source only when an
 * activity of the changed packages is refreshed or added.
 */
public final class FactoryInitializer extends Lambda implements Function0 {
    public final ActivityUpdateTask task;

    public FactoryInitializer(ActivityUpdateTask task) {
        super(0);
        this.task = task;
    }

    @Override
    public final Object invoke() {
        return task.handler.get();
    }
}
