/*
 * Models a request holding an email address, a list of Locale values and an allowAccountCreation
 * flag. It also carries the kotlinx.serialization serializer for the request. Decoding in
 * $serializer.deserialize tracks each element it reads with a bit in a mask. The flag-taking
 * constructor insists on email and languages, and falls back to true when the optional aac element
 * was absent. Serialization mirrors that default: it leaves aac out when the value is true and the
 * format does not ask for defaults. As a result, a round trip restores the same value.
 * Companion.serializer returns the single shared $serializer.
 */
package dralalio.launcher.backend.model.common.account;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.di.LocaleSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class VerifyEmailRequest {
    public static final Companion Companion = new Companion();

    public final String email;
    public final List<Locale> languages;
    public final boolean allowAccountCreation;

    // Used by the serializer; email and languages are required, allowAccountCreation defaults to true.
    public VerifyEmailRequest(int flags, String email, List languages, boolean allowAccountCreation) {
        // Only bits 1 and 2 (email and languages) are required, hence the mask 3. For example,
        // flags 3 passes and leaves allowAccountCreation at its default. Flags 5 fails because
        // languages is missing.
        if (3 != (flags & 3)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.email = email;
        this.languages = languages;
        // A clear bit 4 means aac was not in the input. The declared default true is used, and the
        // false placeholder from deserialize is ignored.
        if ((flags & 4) == 0) {
            this.allowAccountCreation = true;
        } else {
            this.allowAccountCreation = allowAccountCreation;
        }
    }

    /**
     * Stores the arguments directly. Unlike decoding, no default applies here, and no presence
     * check is made.
     */
    public VerifyEmailRequest(String email, List<Locale> languages, boolean allowAccountCreation) {
        this.email = email;
        this.languages = languages;
        this.allowAccountCreation = allowAccountCreation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VerifyEmailRequest)) return false;
        VerifyEmailRequest that = (VerifyEmailRequest) o;
        if (!Intrinsics.areEqual(this.email, that.email)) return false;
        if (!Intrinsics.areEqual(this.languages, that.languages)) return false;
        return this.allowAccountCreation == that.allowAccountCreation;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain, with the boolean counted as 1 or 0. email and
        // languages must be non-null, or hashCode throws NullPointerException.
        int result = email.hashCode();
        result = 31 * result + languages.hashCode();
        result = 31 * result + (allowAccountCreation ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "VerifyEmailRequest(email=" + email + ", languages=" + languages + ", allowAccountCreation=" + allowAccountCreation + ")";
    }

    public static final class $serializer implements GeneratedSerializer<VerifyEmailRequest> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            descriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.account.VerifyEmailRequest", INSTANCE, 3);
            descriptor.addElement("email", false);
            descriptor.addElement("langs", false);
            // The true flag marks aac as optional. This matches the default applied in the
            // constructor and the skip in serialize.
            descriptor.addElement("aac", true);
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // deserialize and serialize each build their own ArrayListSerializer of
            // LocaleSerializer, identical to this one. Changing the list's element type therefore
            // means updating all three places.
            return new KSerializer[]{StringSerializer.INSTANCE,
                    new ArrayListSerializer<>(new LocaleSerializer()),
                    BooleanSerializer.INSTANCE};
        }

        @Override
        public VerifyEmailRequest deserialize(Decoder decoder) {
            String email = null;
            List<Locale> languages = null;
            // A placeholder only. When aac is absent, the constructor substitutes true.
            boolean allowAccountCreation = false;
            int flags = 0;
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder structure = decoder.beginStructure(descriptor);
            boolean decoding = true;
            structure.decodeSequentially();
            while (decoding) {
                int index = structure.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        email = structure.decodeStringElement(descriptor, 0);
                        flags |= 1;
                        break;
                    case 1:
                        // The current languages value is passed in as the previous value. It is
                        // null unless langs already appeared earlier in the same input.
                        languages = (List<Locale>) structure.decodeSerializableElement(descriptor, 1,
                                (KSerializer) new ArrayListSerializer<>(new LocaleSerializer()), languages);
                        flags |= 2;
                        break;
                    case 2:
                        allowAccountCreation = structure.decodeBooleanElement(descriptor, 2);
                        flags |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(descriptor);
            // Bit 4 in flags tells the constructor whether to keep the decoded boolean or apply
            // the default.
            return new VerifyEmailRequest(flags, email, languages, allowAccountCreation);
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
        public void serialize(Encoder encoder, VerifyEmailRequest value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.email);

            // The list is always written, because langs is a required element.
            output.encodeSerializableElement(descriptor, 1,
                    new ArrayListSerializer<>(new LocaleSerializer()), value.languages);

            // The default value (true) is written only when defaults are encoded.
            boolean shouldEncodeAllowAccountCreation = (output.shouldEncodeElementDefault(descriptor, 2) || !value.allowAccountCreation);
            if (shouldEncodeAllowAccountCreation) {
                output.encodeBooleanElement(descriptor, 2, value.allowAccountCreation);
            }
            output.endStructure(descriptor);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared instance rather than building a new serializer on each call.
         */
        public final KSerializer<VerifyEmailRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
