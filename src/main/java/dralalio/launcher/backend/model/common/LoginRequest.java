/*
 * Carries a purchase token, a SKU, a device id and an optional old token, and converts them to and
 * from a kotlinx.serialization format under those same key names. The nested $serializer decodes
 * keys in any order into locals while building a bit mask of the keys seen. It then passes the
 * mask to the only constructor, which fails when any of the first three keys is absent and sets
 * oldToken to null when its key is missing. Serializing writes the three required strings in index
 * order and writes oldToken only when it is non-null or the format asks for defaults.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LoginRequest {
    public static final Companion Companion = new Companion();

    public final String purchaseToken;
    public final String sku;
    public final String deviceId;
    public final String oldToken;

    /**
     * Bits 1, 2 and 4 mark purchaseToken, sku and deviceId. A mask of 7 or 15 passes, while a mask
     * of 5 (sku missing) gives 5 & 7 = 5, so a missing-field exception is thrown.
     */
    public LoginRequest(int i, String str, String str2, String str3, String str4) {
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.purchaseToken = str;
        this.sku = str2;
        this.deviceId = str3;
        // Bit 8 marks that oldToken was present. Absent input leaves it null, the value serialize
        // treats as default.
        if ((i & 8) == 0) {
            this.oldToken = null;
        } else {
            this.oldToken = str4;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {return true;}
        if (!(obj instanceof LoginRequest)) {return false;}
        LoginRequest loginRequest = (LoginRequest) obj;
        // Compares the four fields in declaration order with null-aware equality, so two null
        // oldToken values are equal.
        return Intrinsics.areEqual(this.purchaseToken, loginRequest.purchaseToken) ? Intrinsics.areEqual(this.sku, loginRequest.sku) ? Intrinsics.areEqual(this.deviceId, loginRequest.deviceId) ? Intrinsics.areEqual(this.oldToken, loginRequest.oldToken) : false : false : false;
    }

    @Override
    public final int hashCode() {
        // Only oldToken is null-checked: a null contributes 0. The other three strings are
        // dereferenced directly.
        int iHashCombine = ((this.purchaseToken.hashCode() * 31 + this.sku.hashCode()) * 31 + this.deviceId.hashCode()) * 31;
        String str = this.oldToken;
        return iHashCombine + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("LoginRequest(purchaseToken=").append(this.purchaseToken).append(", sku=").append(this.sku).append(", deviceId=").append(this.deviceId).append(", oldToken=").append(this.oldToken).append(')').toString();
    }


    public static final class Companion {
        /**
         * Returns the single shared $serializer instance.
         */
        public final KSerializer<LoginRequest> serializer() {
            return LoginRequest.$serializer.INSTANCE
                    ;
        }
    }

    public static final class $serializer implements GeneratedSerializer<LoginRequest> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element order fixes the indices: purchaseToken = 0, sku = 1, deviceId = 2,
            // oldToken = 3.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.LoginRequest", serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("purchaseToken", false);
            pluginGeneratedSerialDescriptor.addElement("sku", false);
            pluginGeneratedSerialDescriptor.addElement("deviceId", false);
            // Only oldToken is optional, matching the mask bit 8 that the constructor does not
            // require.
            pluginGeneratedSerialDescriptor.addElement("oldToken", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // app.di.GeneratedSerializer
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // app.di.GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {


            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Only the last serializer is wrapped as nullable, so only oldToken may be an explicit
            // null in the input.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final LoginRequest deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            compositeDecoderBeginStructure.decodeSequentially();
            Object obj = null;
            String strDecodeStringElement = null;
            String strDecodeStringElement2 = null;
            boolean z = true;
            String strDecodeStringElement4 = null;
            int iDecodeElementIndex = 0;
            // Loops until the decoder returns -1, storing each element and setting its mask bit. A
            // repeated key overwrites the earlier value.
            while (z) {
                int iDecodeElementIndex2 = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex2 == -1) {
                    z = false;
                } else if (iDecodeElementIndex2 == 0) {
                    // Index 0 is purchaseToken. It lands in the variable passed as the
                    // constructor's first string.
                    strDecodeStringElement4 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    iDecodeElementIndex |= 1;
                } else if (iDecodeElementIndex2 == 1) {
                    strDecodeStringElement2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    iDecodeElementIndex |= 2;
                } else if (iDecodeElementIndex2 == 2) {
                    strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                    iDecodeElementIndex |= 4;
                } else {
                    if (iDecodeElementIndex2 != 3) {
                        // Any index outside 0 to 3 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(iDecodeElementIndex2);
                    }
                    // An explicit null is accepted here and still sets bit 8, giving the same
                    // stored null as an absent key.
                    obj = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, obj);
                    iDecodeElementIndex |= 8;
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // The mask check for required keys happens inside this constructor call.
            return new LoginRequest(iDecodeElementIndex, strDecodeStringElement4, strDecodeStringElement2, strDecodeStringElement, (String) obj);
        }

        @Override
        public final void serialize(Encoder encoder, LoginRequest loginRequest) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            LoginRequest loginRequest2 = loginRequest;
            // The descriptor comes before the element index and the value in this encoder's method
            // signature, unlike the decoder calls.
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, loginRequest2.purchaseToken);
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, loginRequest2.sku);
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, loginRequest2.deviceId);
            // oldToken is omitted when null unless the format encodes defaults. In that case a
            // null is written explicitly.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || loginRequest2.oldToken != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, loginRequest2.oldToken);
            }
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }
    }
}
