/*
 * Holds a free-trial length in days, checked to be at least 1, with its kotlinx.serialization
 * serializer. Decoding reads the single required int element, records its arrival in bit 0 of a
 * mask, and hands both to the constructor. The constructor checks presence first and range second.
 * Because of that, every decoded instance has days >= 1, and serialize writes the value straight
 * back.
 */
package dralalio.launcher.backend.model.common.purchasing;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FreeTrialClaim {
    public final int days;

    public static final Companion Companion = new Companion();

    /**
     * The checks run in order: missing field, then zero, then negative. For example days = 0 fails
     * with the "at least 1 day" message, days = -3 with the "negative days" message, and days = 7
     * is kept.
     */
    public FreeTrialClaim(int seen1, int days) {
        boolean nonZero;
        if (1 == (seen1 & 1)) {
            this.days = days;
            int currentDays = this.days;
            boolean positive = false;
            if (currentDays != 0) {
                nonZero = true;
            } else {
                nonZero = false;
            }
            if (!nonZero) {
                throw new IllegalArgumentException("A free trial must last at least 1 day".toString());
            }
            if (this.days > 0) {
                positive = true;
            }
            if (!positive) {
                throw new IllegalArgumentException("A free trial can't last negative days".toString());
            }
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        // Reached only if the helper returns; throwing null raises NullPointerException and ends
        // every path without days being left unassigned.
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FreeTrialClaim)) {
            return false;
        }
        FreeTrialClaim freeTrialClaim = (FreeTrialClaim) other;
        if (this.days != freeTrialClaim.days) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // days itself is the hash, consistent with equals comparing only days.
        return this.days;
    }

    @Override
    public final String toString() {
        return new StringBuilder("FreeTrialClaim(days=").append(this.days).append(')').toString();
    }

    public static final class $serializer implements GeneratedSerializer<FreeTrialClaim> {
        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.FreeTrialClaim", INSTANCE, 1);
            // false marks days as required, so input without it fails in the constructor rather
            // than defaulting to 0.
            pluginGeneratedSerialDescriptor.addElement("days", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public FreeTrialClaim deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder decode = decoder.beginStructure(serialDescriptor);
            decode.decodeSequentially();
            int reading = 1;
            int seen = 0;
            // 0 is only a placeholder; if element 0 never arrives, seen stays 0 and the
            // constructor throws on the missing field before any range check.
            int days = 0;
            while (reading != 0) {
                int decodeElementIndex = decode.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = 0;
                } else if (decodeElementIndex == 0) {
                    // A repeated days element overwrites the earlier value, and only the last one
                    // is validated.
                    days = decode.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            decode.endStructure(serialDescriptor);
            return new FreeTrialClaim(seen, days);
        }

        @Override
        public void serialize(Encoder encoder, FreeTrialClaim freeTrialClaim) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder encode = encoder.beginStructure(serialDescriptor);
            // days is written unconditionally as element 0, so a round trip always sets bit 0
            // again.
            encode.encodeIntElement(serialDescriptor, 0, freeTrialClaim.days);
            encode.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<FreeTrialClaim> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
