package app.di;

import dralalio.launcher.util.InvalidServerResponse;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

public final class StringDecoder extends LambdaBase implements Function1 {
    public final ApiClient $json;
    public final ValueDeserializer<Object> $serializer;

    public StringDecoder(ApiClient apiClient, KSerializer kSerializer) {
        super(1);
        this.$json = apiClient;
        this.$serializer = kSerializer;
    }

    @Override // app.di.Function1
    public final Object invoke(Object obj) {
        try {
            try {
                return this.$json.format.decodeFromString(this.$serializer, (String) obj);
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
