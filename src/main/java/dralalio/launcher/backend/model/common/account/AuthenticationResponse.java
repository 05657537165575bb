/*
 * Holds the single token returned by authentication, with a kotlinx.serialization serializer that
 * maps it to the wire key "auth_token". Deserialization collects the field into a local and
 * records a presence bit. The bitmask constructor then rejects input that lacked the key, so any
 * instance built by the serializer carries a decoded token.
 */
package dralalio.launcher.backend.model.common.account;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AuthenticationResponse {

    /**
     * hashCode dereferences this field directly, so an instance holding null throws
     * NullPointerException there.
     */
    public final String authToken;
    public static final Companion Companion = new Companion();

    /**
     * Bit 0 of seen1 records whether auth_token was decoded; for example, seen1 = 0 gives 0 & 1 =
     * 0, and the missing-field exception is raised with the descriptor naming the key.
     */
    public AuthenticationResponse(int seen1, 
     String authToken) {
        if (1 != (seen1 & 1)) {
                PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
                // The explicit throw ends this branch for Java, so the final field need not be
                // assigned on this path.
                throw null;
            }

            this.authToken = authToken;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AuthenticationResponse(authToken=").append(this.authToken).append(')').toString();
    }

    @Override
    public final int hashCode() {
        return this.authToken.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AuthenticationResponse)) {
            return false;
        }
        AuthenticationResponse authenticationResponse = (AuthenticationResponse)object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals.
        if (!Intrinsics.areEqual(this.authToken, authenticationResponse.authToken)) return false;
        return true;
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, so every caller uses the same descriptor.
         */
        public final KSerializer<AuthenticationResponse> serializer() {
            return AuthenticationResponse.$serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton serializer; INSTANCE and descriptor are both set once in the static
     * block below.
     */
    public static final class $serializer
    implements GeneratedSerializer<AuthenticationResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public AuthenticationResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                // The boolean this returns is ignored, so elements are always read through the
                // index loop below, in whatever order the input supplies them.
                compositeDecoder.decodeSequentially();
                boolean reading = true;
                String authToken = null;
                int seen = 0;
                while (reading) {
                    // -1 signals that the structure is finished; index 0 is auth_token, and any
                    // other index throws UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1: {
                            reading = false;
                            break;
                        }
                        case 0: {
                            authToken = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            // Sets bit 0 so the constructor's presence check passes.
                            seen |= 1;
                            break;
                        }
                        default: {
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                compositeDecoder.endStructure(serialDescriptor);
                // For an empty object, seen stays 0 and the constructor throws instead of building
                // an instance with a null token.
                return new AuthenticationResponse(seen, authToken);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AuthenticationResponse authenticationResponse) {
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            AuthenticationResponse self = authenticationResponse;
            CompositeEncoder output = compositeEncoder;
            SerialDescriptor serialDesc = serialDescriptor;
            // The element is required, so it is written unconditionally, with no default-skipping
            // check.
            output.encodeStringElement(serialDesc, 0, self.authToken);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so no serializers are needed here.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            INSTANCE = new $serializer();
            // The descriptor takes the fully qualified class name and an element count of 1;
            // addElement marks "auth_token" as not optional, which matches the constructor's bit 0
            // check.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.account.AuthenticationResponse", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("auth_token", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }
}
