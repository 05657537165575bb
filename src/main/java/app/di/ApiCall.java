/*
 * Describes a remote API call by its required features, whether unmet features are resolved
 * automatically, and a request code. Builder collects an executor, features, the auto-resolve flag
 * and a request code. build refuses to proceed without an executor and passes the other values to
 * BuiltApiCall.
 */
package app.di;

public abstract class ApiCall<A, ResultT> {
    public final int requestCode;
    public final boolean hasFeatures;
    public final ApiFeature[] features;

    public ApiCall(ApiFeature[] apiFeatures, boolean autoResolve, int requestCode) {
        this.features = apiFeatures;
        // True only when features were given and auto-resolve is on; null features always give
        // false.
        this.hasFeatures = apiFeatures != null
                && autoResolve;
        this.requestCode = requestCode;
    }

    public static final class Builder<A, ResultT> {
        public RemoteCallExecutor executor;
        public ApiFeature[] features;
        public boolean autoResolve = true;
        public int requestCode = 0;

        public final BuiltApiCall build() {
            // Fails with "execute parameter required" when no executor was set.
            Checks2.checkArgument(
                    "execute parameter required",
                    this.executor != null
            );
            return new BuiltApiCall(
                    this,
                    this.features,
                    this.autoResolve,
                    this.requestCode
            );
        }
    }
}
