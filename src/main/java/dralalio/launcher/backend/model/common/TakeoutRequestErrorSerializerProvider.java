/*
 * Supplies the serializer for TakeoutRequestError as a no-argument function object shared through
 * INSTANCE.
 */
package dralalio.launcher.backend.model.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.internal.EnumSerializer;

public final class TakeoutRequestErrorSerializerProvider
extends Lambda implements Function0 {
    public static final TakeoutRequestErrorSerializerProvider INSTANCE = new TakeoutRequestErrorSerializerProvider();

    @Override
    public final Object invoke() {
        // Each call builds a new EnumSerializer from the fully qualified serial name and the
        // constants in declaration order.
        return new EnumSerializer("dralalio.launcher.backend.model.common.TakeoutRequestError", TakeoutRequestError.values());
    }

    public TakeoutRequestErrorSerializerProvider() {
        super(0);
    }
}
