/*
 * Pairs a sku with a purchase token as a request value and converts it to and from
 * kotlinx.serialization formats through the nested $serializer. Both elements are required:
 * decoding records each arrival as a mask bit, and the constructor rejects any mask missing either
 * one. Encoding writes both strings unconditionally, in index order.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PurchaseInfoRequest {
    public final String sku;

    public final String purchaseToken;

    /**
     * seen0 must have both low bits set (mask 3). With seen0 = 1, meaning only sku arrived, 1 & 3
     * = 1 differs from 3, so the missing-field helper is called with the expected mask 3. Higher
     * bits are ignored by the check.
     */
    public PurchaseInfoRequest(int seen0, String sku, String purchaseToken) {
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PurchaseInfoRequest(sku=");
        builder.append(this.sku);
        builder.append(", purchaseToken=");
        return builder.append(this.purchaseToken).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields directly, so both must be non-null when hashing; the mask
        // check in the constructor does not test the values themselves.
        int result = this.sku.hashCode();
        return 31 * result + this.purchaseToken.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PurchaseInfoRequest)) {
            return false;
        } else {
            PurchaseInfoRequest purchaseInfoRequest = (PurchaseInfoRequest)other;
            // Compares sku first and skips purchaseToken when the skus differ.
            return !Intrinsics.areEqual(this.sku, purchaseInfoRequest.sku) ? false : Intrinsics.areEqual(this.purchaseToken, purchaseInfoRequest.purchaseToken);
        }
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<PurchaseInfoRequest> serializer() {
            return PurchaseInfoRequest.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<PurchaseInfoRequest> {
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Plain, non-nullable String serializers for both elements, unlike the nullable ones
            // used by LoginResponse.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public PurchaseInfoRequest deserialize(Decoder decoder) {
            int mask;
            int reading;
            String sku;
            String purchaseToken;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder output = decoder.beginStructure(descriptor);
            output.decodeSequentially();
            // Both start null and stay null only when their element never arrives. In that case
            // the missing bit makes the constructor reject the input before the null is stored.
            sku = null;
            purchaseToken = null;
            reading = 1;
            mask = 0;
            while (reading != 0) {
                int index = output.decodeElementIndex(descriptor);
                switch (index) {
                    case -1: {
                        reading = 0;
                        continue;
                    }
                    case 0: {
                        sku = output.decodeStringElement(descriptor, 0);
                        mask |= 1;
                        continue;
                    }
                    case 1: {
                        purchaseToken = output.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        continue;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            output.endStructure(descriptor);
            return new PurchaseInfoRequest(mask, sku, purchaseToken);
        }

        @Override
        public void serialize(Encoder encoder, PurchaseInfoRequest value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // No optional-element check is made here, since neither element is optional in the
            // descriptor.
            output.encodeStringElement(descriptor, 0, value.sku);
            output.encodeStringElement(descriptor, 1, value.purchaseToken);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * INSTANCE must stay above descriptor, because static fields initialise in textual order
         * and the descriptor is built with INSTANCE.
         */
        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.PurchaseInfoRequest", INSTANCE, 2);

        static {
            // Both flags are false, so neither element may be left out of the input.
            descriptor.addElement("sku", false);
            descriptor.addElement("purchaseToken", false);
        }

        private $serializer() {
        }
    }
}
