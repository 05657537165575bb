/*
 * Carries the checkout URL returned for a purchase, encoded as one required string element named
 * "checkout_url". The serializer writes it with encodeStringElement and reads it back with
 * decodeStringElement inside an index loop, marking bit 0 of a mask when the value appears. The
 * only constructor takes that mask and rejects one without bit 0, so every instance passes this
 * presence check.
 */
package dralalio.launcher.backend.model.common.purchasing;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PurchaseResponse {
    public static final Companion Companion = new Companion();
    public final String checkoutUrl;

    /**
     * For example, seenFields 1 assigns the URL, while 0, from an input with no checkout_url,
     * throws before checkoutUrl is set.
     */
    public PurchaseResponse(int seenFields, String checkoutUrl) {
        // Bit 0 marks the required "checkout_url" element as present
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            // Ends the branch for the compiler; it is reached only if the helper call returns
            // normally.
            throw null;
        }
        this.checkoutUrl = checkoutUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseResponse)) {
            return false;
        }
        PurchaseResponse response = (PurchaseResponse) other;
        if (!Intrinsics.areEqual(checkoutUrl, response.checkoutUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the URL string's own hash, so two responses with equal URLs hash alike, consistent
        // with equals.
        return checkoutUrl.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("PurchaseResponse(checkoutUrl=").append(checkoutUrl).append(')').toString();
    }

    public static final class $serializer implements GeneratedSerializer<PurchaseResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.PurchaseResponse", instance, 1);
            // Index 0 is the only element; false marks it as required, and the snake-case name is
            // the key used in encoded form.
            generatedDescriptor.addElement("checkout_url", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // StringSerializer sits at index 0 to describe the single string element.
            return new KSerializer[] { StringSerializer.INSTANCE };
        }

        @Override
        public void serialize(final Encoder encoder, final PurchaseResponse purchaseResponse) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // The arguments here are index, value, then descriptor, which is a different order
            // from decodeStringElement(descriptor, index).
            beginStructure.encodeStringElement(descriptor, 0, purchaseResponse.checkoutUrl);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public PurchaseResponse deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            beginStructure.decodeSequentially();
            String checkoutUrl = null;
            boolean reading = true;
            int seenFields = 0;
            // Stops when decodeElementIndex returns -1. An index other than 0 raises
            // UnknownFieldException, and a repeated checkout_url simply overwrites the earlier
            // value.
            while (reading) {
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                    continue;
                }
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                checkoutUrl = beginStructure.decodeStringElement(descriptor, 0);
                seenFields |= 0x1;
            }
            beginStructure.endStructure(descriptor);
            return new PurchaseResponse(seenFields, checkoutUrl);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<PurchaseResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
