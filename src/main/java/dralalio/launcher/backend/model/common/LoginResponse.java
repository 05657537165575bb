/*
 * Holds the result of a login exchange, a sign-in token and an error text, and converts it to and
 * from kotlinx.serialization formats through the nested $serializer. Decoding walks the encoded
 * elements and records each one it sees as a bit in a mask. It then hands the mask to the
 * constructor, which rejects input lacking signInToken and sets err to null when err is absent.
 * Encoding always writes signInToken, and writes err only under the rule noted in serialize.
 * Companion.serializer and the constructor both reach the single $serializer.INSTANCE and its
 * descriptor.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LoginResponse {
    public final String signInToken;

    public final String err;

    /**
     * Bit 1 of seen0 marks signInToken as present and bit 2 marks err; only the first is required.
     * With seen0 = 1, err becomes null whatever is passed; with seen0 = 3, both arguments are
     * kept; with seen0 = 2, the missing-field helper is called. A present signInToken may still be
     * null, since its element decodes as nullable.
     */
    public LoginResponse(int seen0, String signInToken, String err) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.signInToken = signInToken;
        if ((seen0 & 2) == 0) {
            this.err = null;
        } else {
            this.err = err;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LoginResponse(signInToken=");
        builder.append(this.signInToken);
        builder.append(", err=");
        return builder.append(this.err).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0, and the result is 31 times the token's hash plus the error's
        // hash, so both null gives 0.
        int result = (this.signInToken == null) ? 0 : this.signInToken.hashCode();
        return 31 * result + ((this.err == null) ? 0 : this.err.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoginResponse)) {
            return false;
        } else {
            LoginResponse loginResponse = (LoginResponse)other;
            // Checks signInToken first and returns false without looking at err when the tokens
            // differ.
            return !Intrinsics.areEqual(this.signInToken, loginResponse.signInToken) ? false : Intrinsics.areEqual(this.err, loginResponse.err);
        }
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<LoginResponse> serializer() {
            return LoginResponse.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<LoginResponse> {
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Both slots are nullable String serializers, in descriptor index order 0 then 1.
            KSerializer[] serializers = new KSerializer[2];
            serializers[0] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            serializers[1] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return serializers;
        }

        @Override
        public LoginResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder output = decoder.beginStructure(descriptor);
            output.decodeSequentially();
            Object signInToken = null;
            Object err = null;
            // The loop runs until decodeElementIndex returns -1, and any index other than 0 or 1
            // ends decoding with UnknownFieldException. A repeated element overwrites the earlier
            // value, which is passed back into the decode call.
            int reading = 1;
            int mask = 0;
            while (reading != 0) {
                int index = output.decodeElementIndex(descriptor);
                switch (index) {
                    case -1: {
                        reading = 0;
                        continue;
                    }
                    case 0: {
                        signInToken = output.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, signInToken);
                        mask |= 1;
                        continue;
                    }
                    case 1: {
                        err = output.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, err);
                        mask |= 2;
                        continue;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            output.endStructure(descriptor);
            // The mask, not the values, tells the constructor which fields arrived, so an explicit
            // null token still counts as present.
            return new LoginResponse(mask, (String)signInToken, (String)err);
        }

        @Override
        public void serialize(Encoder encoder, LoginResponse value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = LoginResponse.Companion;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // signInToken is written unconditionally, null included, matching its non-optional
            // descriptor entry.
            output.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.signInToken);
            boolean shouldEncodeDefaults = output.shouldEncodeElementDefault(descriptor, 1);
            String err = value.err;
            // "err" is optional and only written when set or when defaults are encoded
            if (shouldEncodeDefaults || err != null) {
                output.encodeNullableSerializableElement(descriptor, 1, stringSerializer, err);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * INSTANCE is declared before descriptor so that it already exists when the descriptor is
         * built with it. Static fields initialise in textual order, so swapping the two would hand
         * the descriptor a null serializer.
         */
        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.LoginResponse", INSTANCE, 2);

        static {
            // Elements are added in index order, and the boolean marks optional elements, so only
            // err may be left out of the input.
            descriptor.addElement("signInToken", false);
            descriptor.addElement("err", true);
        }

        private $serializer() {
        }
    }
}
