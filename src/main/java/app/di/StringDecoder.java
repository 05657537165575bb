/*
 * A one-argument function that turns a string into an object using the client's JSON instance and
 * a fixed serializer. Decode errors become InvalidServerResponse, so callers can treat a malformed
 * server response as its own failure.
 */
package app.di;

import dralalio.launcher.util.InvalidServerResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

public final class StringDecoder extends Lambda<Object> implements Function1<Object, Object> {
    public final ApiClient $json;
    public final DeserializationStrategy<Object> $serializer;

    public StringDecoder(ApiClient apiClient, KSerializer kSerializer) {
        super(1);
        this.$json = apiClient;
        this.$serializer = kSerializer;
    }

    /**
     * The argument is cast to String, so another type fails with ClassCastException, which is not
     * wrapped. Only SerializationException becomes InvalidServerResponse with code 2. The outer
     * catch rethrows everything unchanged.
     */
    @Override // app.di.Function1
    public final Object invoke(Object obj) {
        try {
            try {
                return this.$json.getJson().decodeFromString(this.$serializer, (String) obj);
            } catch (SerializationException e) {
                throw new InvalidServerResponse(2, e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
