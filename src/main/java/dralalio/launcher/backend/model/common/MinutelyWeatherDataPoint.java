/*
 * Models one precipitation reading at a point in time and converts it to and from
 * kotlinx.serialization formats via the nested $serializer. Decoding gathers timestamp and
 * precipitation and tracks which of them arrived in a bit mask. The constructor demands the
 * timestamp, defaults precipitation to 0, and derives a millisecond timestamp from the seconds
 * value. The timestamp travels under the serial name "dt", while equality, hashing and toString
 * use only timestamp and precipitation.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MinutelyWeatherDataPoint {
    public final long timestamp;
    public final float precipitation;
    /**
     * Never decoded or encoded; it is always computed from timestamp in the constructor, so it
     * needs no place in equals or hashCode.
     */
    public final long timestampMillis;

    /**
     * Bit 1 of seen0 must be set, or the missing-field helper is called; when bit 2 is absent,
     * precipitation is replaced with 0.0f. For example, with seen0 = 1 and precipitation 2.5, the
     * stored value is 0.0f.
     */
    public MinutelyWeatherDataPoint(int seen0, long timestamp, float precipitation) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.timestamp = timestamp;
        if ((seen0 & 2) == 0) {
            this.precipitation = 0.0f;
        } else {
            this.precipitation = precipitation;
        }
        // seconds to milliseconds
        this.timestampMillis = this.timestamp * 1000L;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MinutelyWeatherDataPoint(timestamp=");
        builder.append(this.timestamp);
        builder.append(", precipitation=");
        builder.append(this.precipitation);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits of timestamp into the low ones with XOR before narrowing, the
        // same mix Long.hashCode uses.
        int result = (int)(this.timestamp ^ this.timestamp >>> 32);
        return 31 * result + Float.hashCode(this.precipitation);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MinutelyWeatherDataPoint)) {
            return false;
        } else {
            MinutelyWeatherDataPoint minutelyWeatherDataPoint = (MinutelyWeatherDataPoint)other;
            // Float.compare is used instead of ==, so two NaN values count as equal and 0.0f
            // differs from -0.0f, in line with Float.hashCode.
            return this.timestamp != minutelyWeatherDataPoint.timestamp ? false : Float.compare(this.precipitation, minutelyWeatherDataPoint.precipitation) == 0;
        }
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<MinutelyWeatherDataPoint> serializer() {
            return MinutelyWeatherDataPoint.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MinutelyWeatherDataPoint> {
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Primitive serializers in index order, long for dt and float for precipitation;
            // neither element is nullable.
            return new KSerializer[]{LongSerializer.INSTANCE, FloatSerializer.INSTANCE};
        }

        @Override
        public MinutelyWeatherDataPoint deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder output = decoder.beginStructure(descriptor);
            output.decodeSequentially();
            // Locals start at 0 and 0.0f. If precipitation never arrives, its bit stays clear and
            // the constructor applies its own default anyway.
            int mask = 0;
            long timestamp = 0L;
            float precipitation = 0.0f;
            int reading = 1;
            while (reading != 0) {
                int index = output.decodeElementIndex(descriptor);
                switch (index) {
                    case -1: {
                        reading = 0;
                        continue;
                    }
                    case 0: {
                        timestamp = output.decodeLongElement(descriptor, 0);
                        mask |= 1;
                        continue;
                    }
                    case 1: {
                        precipitation = output.decodeFloatElement(descriptor, 1);
                        mask |= 2;
                        continue;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            output.endStructure(descriptor);
            return new MinutelyWeatherDataPoint(mask, timestamp, precipitation);
        }

        @Override
        public void serialize(Encoder encoder, MinutelyWeatherDataPoint value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeLongElement(descriptor, 0, value.timestamp);
            boolean shouldEncodeDefaults = output.shouldEncodeElementDefault(descriptor, 1);
            // Because the test uses Float.compare against 0.0f, -0.0f and NaN are still written,
            // since neither compares equal to 0.0f.
            float precipitation = value.precipitation;
            // "precipitation" is optional and only written when non-zero or when defaults are encoded
            if (shouldEncodeDefaults || Float.compare(precipitation, 0.0f) != 0) {
                output.encodeFloatElement(descriptor, 1, precipitation);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public static final $serializer INSTANCE = new $serializer();

        /**
         * As in the other models, INSTANCE must stay above descriptor, which is built with it
         * during static initialisation.
         */
        private static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.MinutelyWeatherDataPoint", INSTANCE, 2);

        static {
            // Index 0 is named "dt" in the encoded form although the field is timestamp, and only
            // precipitation is marked optional.
            descriptor.addElement("dt", false);
            descriptor.addElement("precipitation", true);
        }

        private $serializer() {
        }
    }
}
