package dralalio.launcher.backend.model.common;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.di.HashUtils;
import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WeatherResponse {
    public static final Companion Companion = new Companion();
    public final long timestamp;
    public final String provider;
    public final String latitude;
    public final String longitude;
    public final String lang;
    public final WeatherForecast forecast;

    // all six elements are required, so every bit of seenMask must be set
    public WeatherResponse(int seenMask, long timestamp, String provider, String lat, String lon, String lang, WeatherForecast forecast) {
        // 63 is 0b111111, one bit for each of the six elements. A clear bit means that element was
        // missing from the input.
        if ((seenMask & 63) != 63) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 63, $serializer.INSTANCE.getDescriptor());
            // Not reached, because throwMissingFieldException always throws. It lets the final
            // fields be assigned only in the else branch.
            throw null;
        } else {
            this.timestamp = timestamp;
            this.provider = provider;
            this.latitude = lat;
            this.longitude = lon;
            this.lang = lang;
            this.forecast = forecast;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference returns true at once. Otherwise the timestamp and then each of the five
        // reference fields are compared in declaration order.
        if (this != other) {
            if (other instanceof WeatherResponse) {
                WeatherResponse response = (WeatherResponse)other;
                if (this.timestamp == response.timestamp && Intrinsics.areEqual(this.provider, response.provider) && Intrinsics.areEqual(this.latitude, response.latitude) && Intrinsics.areEqual(this.longitude, response.longitude) && Intrinsics.areEqual(this.lang, response.lang) && Intrinsics.areEqual(this.forecast, response.forecast)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        long time = this.timestamp;
        // The long timestamp is folded into an int by XORing its high and low halves. That seed is
        // multiplied by 31 and then chained through the String fields.
        int hash = HashUtils.addHash(this.provider, (int) (time ^ time >>> 32) * 31, 31);
        hash = HashUtils.addHash(this.latitude, hash, 31);
        hash = HashUtils.addHash(this.longitude, hash, 31);
        hash = HashUtils.addHash(this.lang, hash, 31);
        // forecast is dereferenced directly, so unlike the String fields it must not be null here.
        // The constructor accepts a null forecast once bit 32 is set.
        return this.forecast.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The labels "lat" and "long" match the serial names in the descriptor, not the field
        // names.
        return "WeatherResponse(timestamp=" + this.timestamp + ", provider=" + this.provider + ", lat=" + this.latitude + ", long=" + this.longitude + ", lang=" + this.lang + ", forecast=" + this.forecast + ')';
    }

    public static final class Companion {
        public final KSerializer<WeatherResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<WeatherResponse> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match element indices 0 to 5: the timestamp, four strings, then the
            // nested forecast.
            KSerializer<?>[] serializers = new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, WeatherForecast.$serializer.INSTANCE};
            return serializers;
        }

        @Override
        public WeatherResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            Object forecast = null;
            boolean reading = true;
            int seenMask = 0;
            String provider = null;
            String latitude = null;
            String longitude = null;
            String lang = null;
            // 0L is only a placeholder. The constructor rejects any input that lacks the
            // timestamp, whose bit is 1.
            long timestamp = 0L;

            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                // -1 ends the loop. Indices above 5 throw UnknownFieldException, so unknown keys
                // are rejected rather than skipped.
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        timestamp = input.decodeLongElement(descriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        provider = input.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        latitude = input.decodeStringElement(descriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        longitude = input.decodeStringElement(descriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        lang = input.decodeStringElement(descriptor, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        forecast = input.decodeSerializableElement(descriptor, 5, WeatherForecast.$serializer.INSTANCE, forecast);
                        seenMask |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // If any element was absent, the constructor throws a missing-field exception that
            // names it from seenMask, so partially read objects are never returned.
            return new WeatherResponse(seenMask, timestamp, provider, latitude, longitude, lang, (WeatherForecast) forecast);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, WeatherResponse response) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeLongElement(descriptor, 0, response.timestamp);
            output.encodeStringElement(descriptor, 1, response.provider);
            output.encodeStringElement(descriptor, 2, response.latitude);
            output.encodeStringElement(descriptor, 3, response.longitude);
            output.encodeStringElement(descriptor, 4, response.lang);
            // All six elements are always written, because none of them is optional in the
            // descriptor.
            output.encodeSerializableElement(descriptor, 5, WeatherForecast.$serializer.INSTANCE, response.forecast);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.WeatherResponse", instance, 6);
            // Serial names may differ from the field names ("lat" and "long"). Renaming one of
            // them changes the wire format.
            serialDescriptor.addElement("timestamp", false);
            serialDescriptor.addElement("provider", false);
            serialDescriptor.addElement("lat", false);
            serialDescriptor.addElement("long", false);
            serialDescriptor.addElement("lang", false);
            serialDescriptor.addElement("forecast", false);
            descriptor = serialDescriptor;
        }
    }
}
