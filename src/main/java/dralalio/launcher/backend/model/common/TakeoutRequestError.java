/*
 * Lists the error codes a takeout request can report and exposes a kotlinx.serialization
 * serializer for them. That serializer is held in serializerLazy and built by
 * TakeoutRequestErrorSerializerProvider.
 */
package dralalio.launcher.backend.model.common;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

public enum TakeoutRequestError {
    MISSING_REPORT_ID,
    MISSING_TOKEN,
    INVALID_TOKEN_FORMAT,
    INVALID_TOKEN_VALUE,
    TOO_MUCH_CLOCK_DRIFT,
    NO_SUCH_REPORT;

    TakeoutRequestError() {
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<TakeoutRequestError> serializer() {
            // The stored value is typed KSerializer<Object>, so it is cast through the raw type to
            // the enum's serializer type.
            return (KSerializer)serializerLazy.getValue();
        }
    }

    public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, TakeoutRequestErrorSerializerProvider.INSTANCE);
}
