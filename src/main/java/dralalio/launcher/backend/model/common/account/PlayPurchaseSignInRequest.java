/*
 * Models a request made of three strings: a purchase token, a SKU and a device name. It also
 * carries the kotlinx.serialization serializer for the request. Code elsewhere can build one
 * directly with the three-argument constructor. A decoded one comes from $serializer.deserialize
 * instead, which records each element it reads as a bit in a mask. The flag-taking constructor
 * then requires all three bits. Serialization writes the strings in index order under the serial
 * names pt, sku and dn. Companion.serializer exposes the single $serializer instance, whose
 * descriptor is created once in its static block.
 */
package dralalio.launcher.backend.model.common.account;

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

public final class PlayPurchaseSignInRequest {
    public static final Companion Companion = new Companion();
    public final String purchaseToken;
    public final String sku;
    public final String deviceName;

    // Used by the serializer; fails unless every required field was decoded.
    public PlayPurchaseSignInRequest(int flags, String purchaseToken, String sku, String deviceName) {
        // Bits 1, 2 and 4 stand for purchaseToken, sku and deviceName. Any input lacking one of
        // them gives a mask below 7, for example 3 when dn is missing, and goes to the
        // missing-field path.
        if (7 != (flags & 7)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.deviceName = deviceName;
    }

    /**
     * Stores the arguments exactly as given, with no presence or null checks, unlike the
     * flag-taking constructor.
     */
    public PlayPurchaseSignInRequest(String purchaseToken, String sku, String deviceName) {
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.deviceName = deviceName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayPurchaseSignInRequest)) return false;
        PlayPurchaseSignInRequest that = (PlayPurchaseSignInRequest) o;
        if (!Intrinsics.areEqual(this.purchaseToken, that.purchaseToken)) return false;
        if (!Intrinsics.areEqual(this.sku, that.sku)) return false;
        return Intrinsics.areEqual(this.deviceName, that.deviceName);
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with purchaseToken times 31, mixes in sku through HashCombiner, then adds
        // deviceName's hash. purchaseToken and deviceName must be non-null, or this throws
        // NullPointerException.
        int result = purchaseToken.hashCode() * 31;
        result = (result + sku.hashCode()) * 31;
        return deviceName.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PlayPurchaseSignInRequest(purchaseToken=")
                .append(purchaseToken).append(", sku=").append(sku).append(", deviceName=")
                .append(deviceName).append(')').toString();
    }

    public static final class $serializer implements GeneratedSerializer<PlayPurchaseSignInRequest> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            descriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.account.PlayPurchaseSignInRequest", INSTANCE, 3);
            // Formats such as JSON use these serial names as keys, so changing one changes the
            // encoded form and what existing input decodes to.
            descriptor.addElement("pt", false);
            descriptor.addElement("sku", false);
            descriptor.addElement("dn", false);
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Three string serializers, one for each element index 0 to 2.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public PlayPurchaseSignInRequest deserialize(Decoder decoder) {
            String purchaseToken = null;
            String sku = null;
            String deviceName = null;
            // Each decoded element ORs its own bit into flags. After the loop, flags is 7 only if
            // pt, sku and dn all appeared at least once.
            int flags = 0;
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder structure = decoder.beginStructure(descriptor);
            boolean decoding = true;
            structure.decodeSequentially();
            while (decoding) {
                // An index of -1 ends the structure. An index the descriptor does not know fails
                // with UnknownFieldException instead of being ignored.
                int index = structure.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        purchaseToken = structure.decodeStringElement(descriptor, 0);
                        flags |= 1;
                        break;
                    case 1:
                        sku = structure.decodeStringElement(descriptor, 1);
                        flags |= 2;
                        break;
                    case 2:
                        deviceName = structure.decodeStringElement(descriptor, 2);
                        flags |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(descriptor);
            // The mask goes to the checking constructor, which throws if any of the three strings
            // was absent.
            return new PlayPurchaseSignInRequest(flags, purchaseToken, sku, deviceName);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PlayPurchaseSignInRequest value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Every field is written, since all three elements are required and none has a
            // default.
            output.encodeStringElement(descriptor, 0, value.purchaseToken);
            output.encodeStringElement(descriptor, 1, value.sku);
            output.encodeStringElement(descriptor, 2, value.deviceName);
            output.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<PlayPurchaseSignInRequest> serializer() {
            // Always the same singleton, so the descriptor is shared by every caller.
            return $serializer.INSTANCE;
        }
    }
}
