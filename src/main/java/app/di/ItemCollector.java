/*
 * Coroutine body that gathers draggable entries from the repository's dispatchers into one list.
 * The draggable regular items come first, then the draggable extra items, each in source order.
 */
package app.di;

import java.util.ArrayList;

public final class ItemCollector extends SuspendLambda implements Function2 {
    public final AppRepository2 repository;

    public ItemCollector(AppRepository2 appRepository2, ResultCallback4<? super ItemCollector> resultCallback4) {
        super(2, (ResultCallback4) resultCallback4);
        this.repository = appRepository2;
    }

    @Override
    public final ResultCallback4<Unit> create(Object value, ResultCallback4<?> resultCallback4) {
        // Each run gets a fresh instance bound to the same repository and the new continuation.
        // invoke then runs that instance's body directly with Unit.
        return (ResultCallback4<Unit>) (ResultCallback4) new ItemCollector(this.repository, (ResultCallback4) resultCallback4);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ItemCollector) (Object) create((CoroutineScope3) scope, (ResultCallback4) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result is checked before any item is read. The body has no suspension
        // points, so it finishes in one step.
        ResultUtils.checkResult(result);
        ArrayList arrayList = new ArrayList();
        AppRepository2 appRepository2 = this.repository;
        for (Object item : appRepository2.dispatchers.getItems()) {
            // Regular items are cast to AppShortcutItem and extras to LocationSource, so an
            // element of any other type throws ClassCastException.
            if (((AppShortcutItem) item).isDraggable()) {
                arrayList.add(item);
            }
        }
        for (Object extra : appRepository2.dispatchers.getExtraItems()) {
            if (((LocationSource) extra).isDraggable()) {
                arrayList.add(extra);
            }
        }
        return arrayList;
    }
}
