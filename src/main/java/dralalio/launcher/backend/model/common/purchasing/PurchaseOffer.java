/*
 * Holds a purchase offer made of a required current PriceEntry plus an optional upcoming
 * PriceEntry and an optional FreeTrialOffer, and converts it to and from kotlinx.serialization
 * formats. The nested $serializer writes elements by index 0 to 2, following the descriptor built
 * in its static block, and skips null optional elements. On reading, it collects elements in any
 * order and records each index it sees as a bit in a mask. It passes that mask to the constructor,
 * which requires that current was present and sets to null any optional element that never
 * appeared. Companion.serializer() exposes the single shared serializer instance.
 */
package dralalio.launcher.backend.model.common.purchasing;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PurchaseOffer {
    public static final Companion Companion = new Companion();
    public final PriceEntry current;
    public final PriceEntry upcoming;
    public final FreeTrialOffer freeTrial;

    /**
     * Mask-driven constructor used by deserialize: bit value 1 is current, 2 is upcoming and 4 is
     * freeTrial. For example, seenFields = 5 (binary 101) keeps current and freeTrial and sets
     * upcoming to null even if a non-null argument was passed. A mask with bit 0 clear, such as 6,
     * fails before any field is assigned.
     */
    public PurchaseOffer(int seenFields, PriceEntry current, PriceEntry upcoming, FreeTrialOffer freeTrial) {
        // Bit 0 marks the required "current" element as present
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            // Ends the branch for the compiler; it is reached only if the helper call above
            // returns normally.
            throw null;
        }
        this.current = current;
        if ((seenFields & 2) == 0) {
            this.upcoming = null;
        } else {
            this.upcoming = upcoming;
        }
        if ((seenFields & 4) == 0) {
            this.freeTrial = null;
        } else {
            this.freeTrial = freeTrial;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseOffer)) {
            return false;
        }
        PurchaseOffer offer = (PurchaseOffer) other;
        if (!Intrinsics.areEqual(current, offer.current)) {
            return false;
        }
        if (!Intrinsics.areEqual(upcoming, offer.upcoming)) {
            return false;
        }
        if (!Intrinsics.areEqual(freeTrial, offer.freeTrial)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (h(current) * 31 + h(upcoming)) * 31 + h(freeTrial), with a null
        // optional field counting as 0; for example, hashes 1, 2 and null give (31 + 2) * 31 + 0 =
        // 1023.
        int result = current.hashCode() * 31;
        result = (result + (upcoming == null ? 0 : upcoming.hashCode())) * 31;
        return result + (freeTrial != null ? freeTrial.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PurchaseOffer(current=" + current + ", upcoming=" + upcoming + ", freeTrial=" + freeTrial + ")";
    }

    public static final class $serializer implements GeneratedSerializer<PurchaseOffer> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The element order here fixes the indices 0, 1 and 2 that serialize, deserialize and
            // the constructor mask all rely on. The boolean passed to addElement marks
            // optionality, so current is required while upcoming and freeTrial may be absent.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.PurchaseOffer", instance, 3);
            generatedDescriptor.addElement("current", false);
            generatedDescriptor.addElement("upcoming", true);
            generatedDescriptor.addElement("freeTrial", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries must follow the descriptor index order; the two optional entries are wrapped
            // as nullable, and upcoming reuses the same PriceEntry serializer as current.
            final KSerializer<?>[] kSerializerArray = new KSerializer[3];
            final KSerializer<?> element = PriceEntry.$serializer.INSTANCE;
            kSerializerArray[0] = element;
            kSerializerArray[1] = BuiltinSerializersKt.getNullable(element);
            kSerializerArray[2] = BuiltinSerializersKt.getNullable(FreeTrialOffer.$serializer.INSTANCE);
            return kSerializerArray;
        }

        @Override
        public void serialize(final Encoder encoder, final PurchaseOffer purchaseOffer) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            final PurchaseOffer.Companion companion = PurchaseOffer.Companion;
            beginStructure.encodeSerializableElement(descriptor, 0, PriceEntry.$serializer.INSTANCE, purchaseOffer.current);
            // Null optional elements are omitted rather than written as null, so decoding this
            // output leaves their mask bits clear and the constructor restores null.
            if (purchaseOffer.upcoming != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 1, PriceEntry.$serializer.INSTANCE, purchaseOffer.upcoming);
            }
            if (purchaseOffer.freeTrial != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 2, FreeTrialOffer.$serializer.INSTANCE, purchaseOffer.freeTrial);
            }
            beginStructure.endStructure(descriptor);
        }

        @Override
        public PurchaseOffer deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            beginStructure.decodeSequentially();
            Object current = null;
            Object upcoming = null;
            Object freeTrial = null;
            int seenFields = 0;
            boolean reading = true;
            // Loops until decodeElementIndex returns -1. A repeated index passes the earlier value
            // back as the previous value, and any index outside 0 to 2 raises
            // UnknownFieldException.
            while (reading) {
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    current = beginStructure.decodeSerializableElement(descriptor, 0, PriceEntry.$serializer.INSTANCE, current);
                    seenFields |= 0x1;
                } else if (decodeElementIndex == 1) {
                    upcoming = beginStructure.decodeNullableSerializableElement(descriptor, 1, PriceEntry.$serializer.INSTANCE, upcoming);
                    seenFields |= 0x2;
                } else {
                    if (decodeElementIndex != 2) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    freeTrial = beginStructure.decodeNullableSerializableElement(descriptor, 2, FreeTrialOffer.$serializer.INSTANCE, freeTrial);
                    seenFields |= 0x4;
                }
            }
            beginStructure.endStructure(descriptor);
            // Whether a missing current is an error is decided by the constructor from seenFields,
            // not here.
            return new PurchaseOffer(seenFields, (PriceEntry) current, (PriceEntry) upcoming, (FreeTrialOffer) freeTrial);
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
        /**
         * Every call returns the same shared $serializer instance.
         */
        public final KSerializer<PurchaseOffer> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
