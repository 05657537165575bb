/*
 * Pairs a required FreeTrialClaim with an optional eligible flag and gives them a
 * kotlinx.serialization form. Deserialization decodes the claim through FreeTrialClaim's own
 * serializer, so its day-range checks run first, and it decodes eligible as a nullable Boolean. A
 * two-bit mask records which elements were seen. The constructor insists on the claim and sets
 * eligible to null when it is absent, and serialization mirrors that by leaving out a null
 * eligible.
 */
package dralalio.launcher.backend.model.common.purchasing;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FreeTrialOffer {

    /**
     * null stands both for an absent element and for an explicit null in the input; the two cases
     * can't be told apart after construction.
     */
    public final Boolean eligible;

    public final FreeTrialClaim claim;

    public static final Companion Companion = new Companion();

    /**
     * Bit 0 of seen1 is claim and bit 1 is eligible. Example: seen1 = 1 keeps claim and sets
     * eligible to null, seen1 = 3 keeps both, and seen1 = 2 throws because the claim is missing.
     */
    public FreeTrialOffer(int seen1, FreeTrialClaim claim, Boolean eligible) {
        if (1 == (seen1 & 1)) {
            this.claim = claim;
            if (0 == (seen1 & 2)) {
                this.eligible = null;
            } else {
                this.eligible = eligible;
            }
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FreeTrialOffer)) {
            return false;
        }
        FreeTrialOffer freeTrialOffer = (FreeTrialOffer) other;
        FreeTrialClaim freeTrialClaim = freeTrialOffer.claim;
        if (!Intrinsics.areEqual(this.claim, freeTrialClaim)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eligible, freeTrialOffer.eligible)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Reads claim.days directly, so claim must be non-null here or a NullPointerException
        // follows. The result is days * 31 plus the flag's hash, or plus 0 for null; e.g. days = 7
        // with eligible absent gives 217.
        int result = this.claim.days;
        int result2 = result * 31;
        Boolean bool = this.eligible;
        return result2 + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public final String toString() {
        return "FreeTrialOffer(claim=" + this.claim + ", eligible=" + this.eligible + ')';
    }

    public static final class $serializer implements GeneratedSerializer<FreeTrialOffer> {
        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Two elements: claim is required (false) and eligible optional (true), matching bits
            // 0 and 1 of the mask the constructor checks.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.FreeTrialOffer", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("claim", false);
            pluginGeneratedSerialDescriptor.addElement("eligible", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{FreeTrialClaim.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public FreeTrialOffer deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder decode = decoder.beginStructure(serialDescriptor);
            decode.decodeSequentially();
            Object eligibleValue = null;
            Object claimValue = null;
            int reading = 1;
            int seen = 0;
            while (reading != 0) {
                int decodeElementIndex = decode.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = 0;
                } else if (decodeElementIndex == 0) {
                    // The value decoded so far is passed in as the previous value; bit 0 is set
                    // however many times claim appears.
                    claimValue = decode.decodeSerializableElement(serialDescriptor, 0, FreeTrialClaim.$serializer.INSTANCE, claimValue);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    // A present eligible sets bit 1 even when its value is null, so the
                    // constructor then stores that null as given.
                    eligibleValue = decode.decodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, eligibleValue);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            decode.endStructure(serialDescriptor);
            // The casts take null through unchanged; when claim never arrived, the constructor
            // throws on the missing bit 0 before claim is used.
            return new FreeTrialOffer(seen, (FreeTrialClaim) claimValue, (Boolean) eligibleValue);
        }

        @Override
        public void serialize(Encoder encoder, FreeTrialOffer freeTrialOffer) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder encode = encoder.beginStructure(serialDescriptor);
            Companion companion = FreeTrialOffer.Companion;
            // The claim is always written, using FreeTrialClaim's serializer, which in turn writes
            // its days element.
            encode.encodeSerializableElement(serialDescriptor, 0, FreeTrialClaim.$serializer.INSTANCE, freeTrialOffer.claim);
            Boolean eligible = freeTrialOffer.eligible;
            // The optional field is only written when present.
            if (eligible != null) {
                encode.encodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, eligible);
            }
            encode.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<FreeTrialOffer> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
