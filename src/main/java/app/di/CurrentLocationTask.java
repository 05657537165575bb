/*
 * Sets up a current-location call: it stores the location client as the request, uses the shared
 * executor, and builds a CallKey from the same client under the fixed name GetCurrentLocation.
 * CallKey identifies a call by the owner's identity plus that name.
 */
package app.di;

import java.util.concurrent.Executor;

public final class CurrentLocationTask<L> {
    public volatile CallKey callKey;
    public final Executor executor;
    public volatile Object request;

    public static final class CallKey<L> {
        public final Object owner;
        public final String requestName;

        public CallKey(ClientContext clientContext) {
            this.owner = clientContext;
            this.requestName = "GetCurrentLocation";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CallKey)) {
                return false;
            }
            CallKey callKey = (CallKey) obj;
            // Owners are compared with ==, not equals, so two distinct but equal client objects
            // give different keys.
            return this.owner == callKey.owner && this.requestName.equals(callKey.requestName);
        }

        @Override
        public final int hashCode() {
            // identityHashCode matches the identity check in equals, so equal keys always hash
            // alike.
            return (System.identityHashCode(this.owner) * 31) + this.requestName.hashCode();
        }
    }

    public interface LocationCallback<L> {
        void onResult(L listener);

        void onFailure();
    }

    public CurrentLocationTask(LocationClient locationClient) {
        Executor executor = SharedExecutor.INSTANCE;
        this.executor = executor;
        this.request = locationClient;
        Checks.checkNotEmpty("GetCurrentLocation");
        this.callKey = new CallKey(locationClient);
    }
}
