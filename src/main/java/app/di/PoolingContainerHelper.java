/*
 * Runs the recycle listeners for a view and each view its walker yields, and answers a data
 * request on a client. Each view keeps its listeners in a holder stored as a view tag.
 */
package app.di;

import android.view.View;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class PoolingContainerHelper implements ViewRecycler, RequestHandler {
    public static final PoolingContainerHelper INSTANCE = new PoolingContainerHelper();

    public static final void notifyRecycle(View element) {
        // The walker is driven as a lazy sequence, and each next call resumes it to get the
        // following view.
        RecycleWalker walker = new RecycleWalker(element, null);
        Ref iterator = new Ref<>();
        iterator.nextStep = CoroutineIntrinsics.createUnintercepted(iterator, iterator, walker);

        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            Holder listenerHolder = (Holder) child.getTag(R.id.pooling_container_listener_holder_tag);
            // A view with no holder gets an empty one attached. Its listener list is empty, so
            // nothing runs for it.
            if (listenerHolder == null) {
                listenerHolder = new Holder();
                child.setTag(R.id.pooling_container_listener_holder_tag, listenerHolder);
            }
            ArrayList<DetachListener> listeners = listenerHolder.listeners;

            // Listeners run from last to first. For example, [a, b, c] gives lastIndex 2, so c, b,
            // then a run. An empty list gives -1 and skips the loop.
            int index = ListUtils.lastIndex(listeners);

            while (-1 < index) {
                listeners.get(index).run();
                --index;
            }
        }

    }

    @Override
    public void onRequest(com.google.android.gms.common.api.r149WDriTxXvcP8XmmYPq.HhpCz92MaOFrPorZCV3 client,
            ResultSink sink) {
        ServiceClient serviceClient = (ServiceClient) client;
        WeatherData request = new WeatherData(Long.MAX_VALUE, 0, false, null, null);
        // With the feature present, the result arrives later through the callback adapter into the
        // sink. Without it, the sink is completed right away with the repository.
        if (serviceClient.isFeatureAvailable(Features.REQUIRED)) {
            ((ClientApi) serviceClient.getClientApi()).requestData(request, new ResultCallbackAdapter(sink));
        } else {
            sink.complete(((ClientApi) serviceClient.getClientApi()).getRepository());
        }

    }
}
