/*
 * Holds one day's weather entry: a dt value, optional sunrise, sunset, pop and weather list, and a
 * required DailyTemperatures. It is read and written through kotlinx.serialization. deserialize
 * collects the elements into locals with a presence mask, and the mask constructor checks that dt
 * and temp are present. That constructor puts defaults in place of absent optional elements, then
 * computes timestampMillis and derivedValue. serialize skips optional elements that equal those
 * same defaults unless the encoder asks for defaults, so a skipped value comes back unchanged when
 * read again.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import lib.DerivedValueProvider;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DailyWeatherDataPoint {

    public static final Companion Companion = new Companion();
    public final long timestamp;
    public final long sunrise;
    public final long sunset;
    public final long timestampMillis;
    public final DailyTemperatures temperatures;
    public final float precipitationProbability;
    public final List<WeatherCondition> weather;

    /**
     * Neither this nor timestampMillis takes part in toString, equals, hashCode or serialization.
     */
    public final Lazy derivedValue;

    /**
     * Mask bits: 1 dt, 2 sunrise, 4 sunset, 8 temp, 16 pop, 32 weather.
     */
    public DailyWeatherDataPoint(
            int mask,
            long timestamp,
            long sunrise,
            long sunset,
            DailyTemperatures temperatures,
            float precipitationProbability,
            List<WeatherCondition> weather) {

        // "dt" and "temp" are required
        if(9 != (mask & 9)) {
            // Example: input with only dt and sunrise gives mask 3; 3 & 9 = 1, which is not 9, so
            // the missing temp is reported through throwMissingField.
            PluginExceptionsKt.throwMissingFieldException(mask, 9, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.timestamp = timestamp;

        // Absent optional elements get 0, 0.0f or EmptyList.INSTANCE whatever argument was passed;
        // deserialize passes null for a missing weather, so this replacement keeps weather
        // non-null.
        if((mask & 2) == 0) {
            this.sunrise = 0;
        } else {
            this.sunrise = sunrise;
        }
        if((mask & 4) == 0) {
            this.sunset = 0;
        } else {
            this.sunset = sunset;
        }

        // When built by deserialize this is non-null, because bit 8 passed the check above.
        this.temperatures = temperatures;

        if((mask & 16) == 0) {
            this.precipitationProbability = 0.0f;
        } else {
            this.precipitationProbability = precipitationProbability;
        }
        if((mask & 32) == 0) {
            this.weather = EmptyList.INSTANCE;
        } else {
            this.weather = weather;
        }

        // Derived once from the decoded value, e.g. a timestamp of 86400 gives 86400000.
        this.timestampMillis = this.timestamp * 1000;

        // Receives this instance last, after every other field has been assigned.
        derivedValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DerivedValueProvider(this));
    }

    @Override public final String toString() {
        return "DailyWeatherDataPoint(timestamp=" + this.timestamp + ", sunrise=" + this.sunrise + ", sunset=" + this.sunset + ", temperatures=" + this.temperatures + ", precipitationProbability=" + this.precipitationProbability + ", weather=" + this.weather + ')';
    }

    @Override public final int hashCode() {
        // Each long is folded as its high 32 bits XOR its low 32 bits, the same as Long.hashCode.
        return (((((int) (this.timestamp ^ (this.timestamp >>> 32)) * 31 + (int) (this.sunrise ^ (this.sunrise >>> 32))) * 31 + (int) (this.sunset ^ (this.sunset >>> 32))) * 31 + this.temperatures.hashCode()) * 31 + Float.floatToIntBits(this.precipitationProbability)) * 31 + this.weather.hashCode();
    }

    @Override public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DailyWeatherDataPoint)) {
                return false;
            }
            DailyWeatherDataPoint dailyWeatherDataPoint = (DailyWeatherDataPoint) obj;
            if (this.timestamp != dailyWeatherDataPoint.timestamp) {
                return false;
            }
            if (this.sunrise != dailyWeatherDataPoint.sunrise) {
                return false;
            }
            if (this.sunset != dailyWeatherDataPoint.sunset) {
                return false;
            }
            // Delegates to DailyTemperatures.equals, which compares all six floats with
            // Float.compare.
            if (!Intrinsics.areEqual(this.temperatures, dailyWeatherDataPoint.temperatures)) {
                return false;
            }
            if (Float.compare(this.precipitationProbability, dailyWeatherDataPoint.precipitationProbability) != 0) {
                return false;
            }
            if (!Intrinsics.areEqual(this.weather, dailyWeatherDataPoint.weather)) {
                return false;
            }
        }
        return true;
    }

    public static final class Companion {
        public final KSerializer<DailyWeatherDataPoint> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<DailyWeatherDataPoint> {
        private static final PluginGeneratedSerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            // Order matches the descriptor indices; list items go through the WeatherCondition
            // serializer inside ArrayListSerializer.
            return new KSerializer[]{longSerializer, longSerializer, longSerializer, DailyTemperatures.$serializer.INSTANCE, FloatSerializer.INSTANCE, new ArrayListSerializer<>(WeatherCondition.$serializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // The second argument true marks an element optional; only dt and temp are false,
            // matching bits 1 and 8 in the constructor check.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.DailyWeatherDataPoint", INSTANCE, 6);
            pluginGeneratedSerialDescriptor.addElement("dt", false);
            pluginGeneratedSerialDescriptor.addElement("sunrise", true);
            pluginGeneratedSerialDescriptor.addElement("sunset", true);
            pluginGeneratedSerialDescriptor.addElement("temp", false);
            pluginGeneratedSerialDescriptor.addElement("pop", true);
            pluginGeneratedSerialDescriptor.addElement("weather", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, DailyWeatherDataPoint value) {
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder it = encoder.beginStructure(serialDesc);
            // dt and temp are always written because both are required on read.
            it.encodeLongElement(serialDesc, 0, value.timestamp);
            // optional elements are written only when they differ from their defaults, unless defaults are encoded
            if (it.shouldEncodeElementDefault(serialDesc, 1) || value.sunrise != 0L) {
                it.encodeLongElement(serialDesc, 1, value.sunrise);
            }
            if (it.shouldEncodeElementDefault(serialDesc, 2) || value.sunset != 0L) {
                it.encodeLongElement(serialDesc, 2, value.sunset);
            }
            it.encodeSerializableElement(serialDesc, 3, DailyTemperatures.$serializer.INSTANCE, value.temperatures);
            // Float.compare means -0.0f is still written; only exactly 0.0f is skipped.
            if (it.shouldEncodeElementDefault(serialDesc, 4) || Float.compare(value.precipitationProbability, 0.0f) != 0) {
                it.encodeFloatElement(serialDesc, 4, value.precipitationProbability);
            }
            // A weather list equal to EmptyList.INSTANCE is skipped; on read the constructor fills
            // that same default in again.
            if (it.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(value.weather, EmptyList.INSTANCE)) {
                it.encodeSerializableElement(serialDesc, 5, new ArrayListSerializer<>(WeatherCondition.$serializer.INSTANCE), value.weather);
            }
            it.endStructure(serialDesc);
        }

        @Override
        public DailyWeatherDataPoint deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder it = decoder.beginStructure(serialDesc);
            // the result is not used; elements are always read by index
            it.decodeSequentially();
            // Declared as Object so the previous value can be handed back to
            // decodeSerializableElement; it stays null if the element never appears.
            Object weather = null;
            long timestamp = 0;
            long sunrise = 0;
            long sunset = 0;
            int mask = 0;
            boolean reading = true;
            float precipitationProbability = 0.0f;
            Object temperatures = null;
            while (reading) {
                int decodeElementIndex = it.decodeElementIndex(serialDesc);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    timestamp = it.decodeLongElement(serialDesc, 0);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    sunrise = it.decodeLongElement(serialDesc, 1);
                    mask |= 2;
                } else if (decodeElementIndex == 2) {
                    sunset = it.decodeLongElement(serialDesc, 2);
                    mask |= 4;
                } else if (decodeElementIndex == 3) {
                    // Passing the earlier temperatures value lets the decoder see it if "temp"
                    // appears twice.
                    temperatures = it.decodeSerializableElement(serialDesc, 3, DailyTemperatures.$serializer.INSTANCE, temperatures);
                    mask |= 8;
                } else if (decodeElementIndex == 4) {
                    precipitationProbability = it.decodeFloatElement(serialDesc, 4);
                    mask |= 16;
                } else if (decodeElementIndex == 5) {
                    weather = it.decodeSerializableElement(serialDesc, 5, new ArrayListSerializer<>(WeatherCondition.$serializer.INSTANCE), weather);
                    mask |= 32;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            it.endStructure(serialDesc);
            // A null temperatures never reaches a finished object because the constructor throws
            // first, and a null weather is replaced by EmptyList.INSTANCE.
            return new DailyWeatherDataPoint(mask, timestamp, sunrise, sunset, (DailyTemperatures) temperatures, precipitationProbability, (List<WeatherCondition>) weather);
        }
    }
}
