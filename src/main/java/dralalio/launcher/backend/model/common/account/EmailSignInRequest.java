/*
 * Carries an email sign-in request: email, verification code, device name and an optional country.
 * Its serializer maps these to the wire keys "email", "code", "dn" and "cc". The country is stored
 * as a plain String but passes through CountryCodeSerializer, being wrapped in CountryCode when
 * written and unwrapped from CountryCode.value when read. Deserialization builds a presence
 * bitmask, and the bitmask constructor uses it to require the first three keys and to default
 * country to null. The four-argument constructor skips these checks for code that builds requests
 * directly.
 */
package dralalio.launcher.backend.model.common.account;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.di.CountryCode;
import app.di.CountryCodeSerializer;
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

public final class EmailSignInRequest {

    public final String email;
    public final String verificationCode;
    public final String deviceName;
    /**
     * This is null whenever the "cc" key was absent from decoded input.
     */
    public final String country;
    public static final Companion Companion = new Companion();

    /**
     * Bits 0 to 2 mark email, code and dn, and all three are required (mask 7 = 0b111). For
     * example, seen1 = 0b1011 gives 11 & 7 = 3, so dn is reported missing. Bit 3 marks cc.
     */
    public EmailSignInRequest(int seen1, 
     String email,  String verificationCode,  String deviceName,  String country) {
        if (7 != (seen1 & 7)) {
                PluginExceptionsKt.throwMissingFieldException(seen1, 7, $serializer.INSTANCE.getDescriptor());
                throw null;
            }

            this.email = email;
            this.verificationCode = verificationCode;
            this.deviceName = deviceName;
            // If bit 3 is clear, country becomes null even when a non-null argument was passed.
            if ((seen1 & 8) == 0) {
                this.country = null;
            } else {
                this.country = country;
            }
    }

    @Override
    public final String toString() {
        // A non-null country is formatted through CountryCode.describe, not printed raw.
        return "EmailSignInRequest(email=" + this.email + ", verificationCode=" + this.verificationCode + ", deviceName=" + this.deviceName + ", country=" + (this.country == null ? "null" : CountryCode.describe(this.country)) + ')';
    }

    @Override
    public final int hashCode() {
        // Computes ((email * 31 + code) * 31 + dn) * 31 + countryHash, where countryHash is 0 for
        // a null country; int overflow wraps silently.
        int hash = this.email.hashCode() * 31;
        hash = (hash + this.verificationCode.hashCode()) * 31;
        hash = (hash + this.deviceName.hashCode()) * 31;
        return hash + (this.country == null ? 0 : this.country.hashCode());
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EmailSignInRequest)) {
            return false;
        }
        EmailSignInRequest request = (EmailSignInRequest)object;
        if (!Intrinsics.areEqual(this.email, request.email)) return false;
        if (!Intrinsics.areEqual(this.verificationCode, request.verificationCode)) return false;
        if (!Intrinsics.areEqual(this.deviceName, request.deviceName)) return false;
        // Both null counts as equal, and exactly one null counts as unequal; otherwise the strings
        // are compared with equals.
        String country = this.country;
        String otherCountry = request.country;
        boolean sameCountry;
        if (country == null) {
            sameCountry = otherCountry == null;
        } else {
            sameCountry = otherCountry != null && Intrinsics.areEqual(country, otherCountry);
        }
        if (!sameCountry) return false;
        return true;
    }

    public static final class Companion {
        public final KSerializer<EmailSignInRequest> serializer() {
            return EmailSignInRequest.$serializer.INSTANCE;
        }
    }

    /**
     * Builds an instance without a presence mask, so no required-field checks run and country is
     * stored exactly as given.
     */
    public EmailSignInRequest(String email, String verificationCode, String deviceName, String country) {
        this.email = email;
        this.verificationCode = verificationCode;
        this.deviceName = deviceName;
        this.country = country;
    }

    public static final class $serializer
    implements GeneratedSerializer<EmailSignInRequest> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            // The array's order must match element indices 0 to 3; only element 3 is wrapped as
            // nullable.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(new CountryCodeSerializer())};
        }

        @Override
        public EmailSignInRequest deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                compositeDecoder.decodeSequentially();
                boolean reading = true;
                int seen = 0;
                String email = null;
                String verificationCode = null;
                String deviceName = null;
                // Typed as Object because the nullable decode returns either a CountryCode or
                // null; the current value is passed back to that decode as its previous value.
                Object country = null;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1: {
                            reading = false;
                            break;
                        }
                        case 0: {
                            email = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        }
                        case 1: {
                            verificationCode = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        }
                        case 2: {
                            deviceName = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seen |= 4;
                            break;
                        }
                        case 3: {
                            // An explicit null for "cc" in the input still sets bit 3, so country
                            // ends up null by that route as well.
                            country = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, new CountryCodeSerializer(), country);
                            seen |= 8;
                            break;
                        }
                        default: {
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                compositeDecoder.endStructure(serialDescriptor);
                // Unwraps CountryCode.value into the String field; a null stays null.
                return new EmailSignInRequest(seen, email, verificationCode, deviceName, country != null ? ((CountryCode)country).value : null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, EmailSignInRequest emailSignInRequest) {
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            EmailSignInRequest self = emailSignInRequest;
            CompositeEncoder output = compositeEncoder;
            SerialDescriptor serialDesc = serialDescriptor;
            output.encodeStringElement(serialDesc, 0, self.email);
            output.encodeStringElement(serialDesc, 1, self.verificationCode);
            output.encodeStringElement(serialDesc, 2, self.deviceName);
            // The format decides whether an element at its default is still written. With country
            // null and this returning false, no "cc" key is emitted at all.
            boolean encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 3);
            if (encodeDefaults || self.country != null) {
                // Wraps the stored string back into CountryCode so that CountryCodeSerializer can
                // encode it.
                output.encodeNullableSerializableElement(serialDesc, 3, new CountryCodeSerializer(), self.country != null ? new CountryCode(self.country) : null);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            INSTANCE = new $serializer();
            // Four elements are declared; three wire names differ from their field names
            // (verificationCode to "code", deviceName to "dn", country to "cc"). Only "cc" is
            // marked optional, which matches the required mask of 7.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.account.EmailSignInRequest", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("email", false);
            pluginGeneratedSerialDescriptor.addElement("code", false);
            pluginGeneratedSerialDescriptor.addElement("dn", false);
            pluginGeneratedSerialDescriptor.addElement("cc", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }
}
