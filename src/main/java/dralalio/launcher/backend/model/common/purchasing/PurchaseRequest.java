/*
 * Wraps the single ProLicenseType being requested and serializes it as one required element named
 * "license_type". Deserialization reads element indices until the end marker and sets bit 0 of a
 * mask when the license type appears. The mask constructor then raises a missing-field error if
 * that bit is clear. A second constructor builds instances directly in code with no mask involved.
 */
package dralalio.launcher.backend.model.common.purchasing;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PurchaseRequest {
    public static final Companion Companion = new Companion();
    public final ProLicenseType licenseType;

    /**
     * Used by deserialize: seenFields 1 succeeds, while 0 (an input object with no license_type)
     * fails through the missing-field helper before licenseType is assigned.
     */
    public PurchaseRequest(int seenFields, ProLicenseType licenseType) {
        // Bit 0 marks the required "license_type" element as present
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            // Ends the branch for the compiler; it is reached only if the helper call returns
            // normally.
            throw null;
        }
        this.licenseType = licenseType;
    }

    /**
     * Direct constructor for code that builds a request to send; it performs no presence check.
     */
    public PurchaseRequest(ProLicenseType licenseType) {
        this.licenseType = licenseType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseRequest)) {
            return false;
        }
        PurchaseRequest request = (PurchaseRequest) other;
        // Compares licenseType with ==, that is by reference and not through equals.
        return licenseType == request.licenseType;
    }

    @Override
    public final int hashCode() {
        return licenseType.hashCode();
    }

    @Override
    public final String toString() {
        return "PurchaseRequest(licenseType=" + licenseType + ")";
    }

    public static final class $serializer implements GeneratedSerializer<PurchaseRequest> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.PurchaseRequest", instance, 1);
            // The encoded name "license_type" differs from the Java field name, so the wire form
            // uses this snake-case key; false marks it as required.
            generatedDescriptor.addElement("license_type", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // The single entry sits at index 0, matching the descriptor's only element.
            return new KSerializer[] { ProLicenseType.Companion.serializer() };
        }

        @Override
        public void serialize(final Encoder encoder, final PurchaseRequest purchaseRequest) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            final PurchaseRequest.Companion companion = PurchaseRequest.Companion;
            beginStructure.encodeSerializableElement(descriptor, 0, ProLicenseType.Companion.serializer(), purchaseRequest.licenseType);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public PurchaseRequest deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            beginStructure.decodeSequentially();
            Object licenseType = null;
            boolean reading = true;
            int seenFields = 0;
            // Reads until decodeElementIndex returns -1. Only index 0 is accepted, and any other
            // index raises UnknownFieldException, so an input with extra fields fails here instead
            // of being skipped. A repeated license_type passes the earlier value back and keeps
            // bit 0 set.
            while (reading) {
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                    continue;
                }
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                licenseType = beginStructure.decodeSerializableElement(descriptor, 0, ProLicenseType.Companion.serializer(), licenseType);
                seenFields |= 0x1;
            }
            beginStructure.endStructure(descriptor);
            return new PurchaseRequest(seenFields, (ProLicenseType) licenseType);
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
        public final KSerializer<PurchaseRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
