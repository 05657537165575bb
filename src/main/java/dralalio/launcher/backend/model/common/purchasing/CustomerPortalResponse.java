/*
 * Holds one url value and converts it to and from a kotlinx.serialization form. The nested
 * $serializer builds a one-element descriptor once. It reads url through a nullable String
 * serializer, records in a bit mask whether the element arrived, and passes that mask to the
 * constructor, which rejects input that never contained url. Companion.serializer hands out the
 * shared $serializer instance, and equals, hashCode and toString depend only on url.
 */
package dralalio.launcher.backend.model.common.purchasing;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CustomerPortalResponse {
    public final String url;

    public static final Companion Companion = new Companion();

    /**
     * Bit 0 of seen1 marks that url was present in the input; a present but null url is accepted,
     * while an absent one goes to throwMissingFieldException with the expected mask 1 and the
     * descriptor.
     */
    public CustomerPortalResponse(int seen1, String url) {
        if (1 == (seen1 & 1)) {
            this.url = url;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; throwing a null reference raises
            // NullPointerException, and the statement lets the compiler treat url as assigned on
            // every path.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerPortalResponse)) {
            return false;
        }
        CustomerPortalResponse customerPortalResponse = (CustomerPortalResponse) other;
        if (!Intrinsics.areEqual(this.url, customerPortalResponse.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null url hashes to 0, which agrees with equals treating two null urls as equal.
        String str = this.url;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("CustomerPortalResponse(url=").append(this.url).append(')').toString();
    }

    public static final class $serializer implements GeneratedSerializer<CustomerPortalResponse> {
        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // The element count 1 must match the addElement calls below; false marks url as
            // required, which is why the constructor checks bit 0.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.CustomerPortalResponse", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("url", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public CustomerPortalResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder decode = decoder.beginStructure(serialDescriptor);
            // Its result is ignored, so decoding always goes through the element-index loop below.
            decode.decodeSequentially();
            int reading = 1;
            Object obj = null;
            int seen = 0;
            // Runs until decodeElementIndex returns -1; e.g. input holding only url yields index 0
            // then -1, leaving seen = 1. A repeated url keeps the last value, and any other index
            // raises UnknownFieldException.
            while (reading != 0) {
                int decodeElementIndex = decode.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = 0;
                } else if (decodeElementIndex == 0) {
                    obj = decode.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, obj);
                    seen |= 1;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            decode.endStructure(serialDescriptor);
            return new CustomerPortalResponse(seen, (String) obj);
        }

        @Override
        public void serialize(Encoder encoder, CustomerPortalResponse customerPortalResponse) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder encode = encoder.beginStructure(serialDescriptor);
            Companion companion = CustomerPortalResponse.Companion;
            // url is always written, null or not, through the nullable serializer, so a decoded
            // copy always has bit 0 set.
            encode.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, customerPortalResponse.url);
            encode.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<CustomerPortalResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
