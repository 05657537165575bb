package dralalio.launcher.backend.model.common.purchasing;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The Pro licence a web checkout sells or a price is quoted for; the backend names them
 * "lifetime" and "yearly" (the "license_type" of a purchase request, the keys of the pricing
 * overview).
 */
public enum ProLicenseType {
    LIFETIME,
    YEARLY;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final KSerializer<ProLicenseType> SERIALIZER = EnumsKt.createMarkedEnumSerializer(
                "dralalio.launcher.backend.model.common.purchasing.ProLicenseType",
                ProLicenseType.values(),
                new String[]{"lifetime", "yearly"},
                new java.lang.annotation.Annotation[][]{null, null});

        public final KSerializer<ProLicenseType> serializer() {
            return SERIALIZER;
        }
    }
}
