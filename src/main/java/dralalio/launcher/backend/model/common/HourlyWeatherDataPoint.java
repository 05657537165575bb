/*
 * Holds one hourly weather reading (a timestamp in seconds, a temperature, a feels-like value, a
 * precipitation probability and a list of conditions) and converts it to and from a
 * kotlinx.serialization format under the keys dt, temp, feels_like, pop and weather. The nested
 * $serializer reads keys in any order, records each one it sees as a bit in a mask, and passes the
 * mask with the values to the mask-taking constructor. That constructor rejects input missing any
 * of the first three keys and fills defaults for the last two. Serializing writes the fields in
 * the same index order and skips pop and weather when they hold those defaults.
 */
package dralalio.launcher.backend.model.common;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.collections.EmptyList;
import app.di.FeelsLikeRoundedSupplier;
import kotlinx.serialization.internal.FloatSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.di.TemperatureRoundedSupplier;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class HourlyWeatherDataPoint {
    public static final Companion Companion = new Companion();

    public final long timestamp;
    /**
     * Derived from timestamp in both constructors. It is not compared in equals, hashed, printed
     * or serialized.
     */
    public final long timestampMillis;
    public final float temperature;
    public final float feelsLike;
    public final float precipitationProbability;
    public final List<WeatherCondition> weather;
    public final Lazy temperatureRounded;
    public final Lazy feelsLikeRounded;

    /**
     * Takes every value as given, with no defaults or checks. weather must not be null, because
     * hashCode calls weather.hashCode() directly.
     */
    public HourlyWeatherDataPoint(long timestamp, float temperature, float feelsLike, float precipitationProbability, List<WeatherCondition> weather) {
        this.timestamp = timestamp;
        this.temperature = temperature;
        this.feelsLike = feelsLike;
        this.precipitationProbability = precipitationProbability;
        this.weather = weather;
        // Converts seconds to milliseconds, so 90 becomes 90000. The long multiply wraps without
        // error for a timestamp above Long.MAX_VALUE / 1000.
        this.timestampMillis = timestamp * 1000;
        // With LazyThreadSafetyMode.NONE the value is computed on the first getValue and cached
        // without synchronization. The supplier here boxes the temperature field exactly as
        // stored.
        this.temperatureRounded = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override // app.di.Function0
            public final Object invoke() {
                return Boxing.boxFloat(HourlyWeatherDataPoint.this.temperature);
            }
        });
        this.feelsLikeRounded = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override // app.di.Function0
            public final Object invoke() {
                return Boxing.boxFloat(HourlyWeatherDataPoint.this.feelsLike);
            }
        });
    }

    /**
     * Used by $serializer.deserialize. Bits 1, 2 and 4 of the mask mark dt, temp and feels_like.
     * For example, a mask of 11 (binary 01011) gives 11 & 7 = 3, which is not 7, so a
     * missing-field exception is thrown for feels_like.
     */
    public HourlyWeatherDataPoint(int i, long j, float f, float f2, float f3, List list) {
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.timestamp = j;
        this.temperature = f;
        this.feelsLike = f2;
        // Bit 8 marks that pop was present. Without it the probability defaults to 0.0f, the same
        // value serialize treats as default.
        if ((i & 8) == 0) {
            this.precipitationProbability = 0.0f;
        } else {
            this.precipitationProbability = f3;
        }
        // Bit 16 marks that weather was present. Without it the list is EmptyList, so
        // getCurrentWeather then returns null.
        if ((i & 16) == 0) {
            this.weather = EmptyList.INSTANCE;
        } else {
            this.weather = list;
        }
        this.timestampMillis = j * 1000;
        // Each supplier receives this instance. The fields it reads are already assigned by this
        // point.
        this.temperatureRounded = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TemperatureRoundedSupplier(this));
        this.feelsLikeRounded = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeelsLikeRoundedSupplier(this));
    }

    /**
     * The first call runs the lazy supplier and caches its boxed Float. Later calls unbox the
     * cached value through Number.
     */
    public final float getTemperatureRounded() {
        return ((Number) this.temperatureRounded.getValue()).floatValue()
                ;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {return true;}
        if (!(obj instanceof HourlyWeatherDataPoint)) {return false;}
        HourlyWeatherDataPoint hourlyWeatherDataPoint = (HourlyWeatherDataPoint) obj;
        long jLong = this.timestamp;
        long jLong2 = hourlyWeatherDataPoint.timestamp;
        // Compares timestamp first and then each float with Float.compare, so NaN equals NaN while
        // 0.0f and -0.0f differ. The weather lists are compared last with null-aware equality.
        return jLong == jLong2 ? Float.compare(this.temperature, hourlyWeatherDataPoint.temperature) != 0 ? false : Float.compare(this.feelsLike, hourlyWeatherDataPoint.feelsLike) != 0 ? false : Float.compare(this.precipitationProbability, hourlyWeatherDataPoint.precipitationProbability) != 0 ? false : Intrinsics.areEqual(this.weather, hourlyWeatherDataPoint.weather) : false;
    }

    /**
     * Returns null when the list is empty, which includes input where the weather key was absent.
     */
    public final WeatherCondition getCurrentWeather() {
        return CollectionsKt.firstOrNull(this.weather);
    }

    @Override
    public final int hashCode() {
        long j = this.timestamp;
        // Combines timestamp, temperature, feelsLike, precipitationProbability and weather with
        // the usual multiply-by-31 scheme, in that order. Floats are hashed by their bit patterns,
        // which keeps the result consistent with the Float.compare checks in equals.
        int iHashCode = (Float.floatToIntBits(this.temperature) + (((int) (j ^ (j >>> 32))) * 31)) * 31;
        return ((Float.floatToIntBits(this.precipitationProbability) + ((Float.floatToIntBits(this.feelsLike) + iHashCode) * 31)) * 31) + this.weather.hashCode();
    }

    @Override
    public final String toString() {
        return "HourlyWeatherDataPoint(timestamp=" + this.timestamp + ", temperature=" + this.temperature + ", feelsLike=" + this.feelsLike + ", precipitationProbability=" + this.precipitationProbability + ", weather=" + this.weather + ')';
    }


    public static final class Companion {
        /**
         * Returns the single shared $serializer instance, so every caller uses the same
         * descriptor.
         */
        public final KSerializer<HourlyWeatherDataPoint> serializer() {
            return HourlyWeatherDataPoint.$serializer.INSTANCE
                    ;
        }
    }

    public static final class $serializer implements GeneratedSerializer<HourlyWeatherDataPoint> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element order set below fixes the indices that deserialize and serialize switch
            // on: dt = 0, temp = 1, feels_like = 2, pop = 3, weather = 4.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.HourlyWeatherDataPoint", serializer, 5);
            pluginGeneratedSerialDescriptor.addElement("dt", false);
            pluginGeneratedSerialDescriptor.addElement("temp", false);
            pluginGeneratedSerialDescriptor.addElement("feels_like", false);
            // Only pop and weather are marked optional, matching the mask bits 8 and 16 that the
            // constructor does not require.
            pluginGeneratedSerialDescriptor.addElement("pop", true);
            pluginGeneratedSerialDescriptor.addElement("weather", true);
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
            FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
            // Listed in descriptor index order. The last entry decodes weather as a list of
            // WeatherCondition elements.
            return new KSerializer[]{LongSerializer.INSTANCE, floatSerializer, floatSerializer, floatSerializer, new ArrayListSerializer<>(WeatherCondition.$serializer.INSTANCE)};
        }

        @Override
        public final HourlyWeatherDataPoint deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            compositeDecoderBeginStructure.decodeSequentially();
            long j = 0;
            float f = 0.0f;
            float f2 = 0.0f;
            float f4 = 0.0f;
            Object obj2 = null;
            boolean z = true;
            int iDecodeElementIndex = 0;
            // Reads element indices in whatever order the input supplies them until the decoder
            // returns -1. Each branch stores one value and sets that index's mask bit.
            while (z) {
                int iDecodeElementIndex2 = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex2 == -1) {
                    z = false;
                } else if (iDecodeElementIndex2 == 0) {
                    j = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 0);
                    iDecodeElementIndex |= 1;
                } else if (iDecodeElementIndex2 == 1) {
                    f = compositeDecoderBeginStructure.decodeFloatElement(serialDescriptor, 1);
                    iDecodeElementIndex |= 2;
                } else if (iDecodeElementIndex2 == 2) {
                    // The feels_like value goes into f4 and is later passed in the constructor's
                    // feelsLike position, while f2 carries pop.
                    f4 = compositeDecoderBeginStructure.decodeFloatElement(serialDescriptor, 2);
                    iDecodeElementIndex |= 4;
                } else if (iDecodeElementIndex2 == 3) {
                    f2 = compositeDecoderBeginStructure.decodeFloatElement(serialDescriptor, 3);
                    iDecodeElementIndex |= 8;
                } else {
                    if (iDecodeElementIndex2 != 4) {
                        // Any index outside 0 to 4 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(iDecodeElementIndex2);
                    }
                    // The previous list, null on first sight, is passed in as the old value. A
                    // repeated key decodes again and sets bit 16 once more.
                    obj2 = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer<>(WeatherCondition.$serializer.INSTANCE), obj2);
                    iDecodeElementIndex |= 16;
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // Required-key checking happens inside this constructor call through the mask, not in
            // the loop.
            return new HourlyWeatherDataPoint(iDecodeElementIndex, j, f, f4, f2, (List) obj2);
        }

        @Override
        public final void serialize(Encoder encoder, HourlyWeatherDataPoint hourlyWeatherDataPoint) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            compositeEncoderBeginStructure.encodeLongElement(serialDescriptor, 0, hourlyWeatherDataPoint.timestamp);
            compositeEncoderBeginStructure.encodeFloatElement(serialDescriptor, 1, hourlyWeatherDataPoint.temperature);
            compositeEncoderBeginStructure.encodeFloatElement(serialDescriptor, 2, hourlyWeatherDataPoint.feelsLike);
            // pop is written only when the format encodes defaults or the value is not 0.0f.
            // Because Float.compare separates -0.0f from 0.0f, a value of -0.0f is still written.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || Float.compare(hourlyWeatherDataPoint.precipitationProbability, 0.0f) != 0) {
                compositeEncoderBeginStructure.encodeFloatElement(serialDescriptor, 3, hourlyWeatherDataPoint.precipitationProbability);
            }
            // An empty list compares equal to EmptyList, so any empty weather list is omitted
            // unless defaults are requested.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(hourlyWeatherDataPoint.weather, EmptyList.INSTANCE)) {
                compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer<>(WeatherCondition.$serializer.INSTANCE), hourlyWeatherDataPoint.weather);
            }
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }
    }
}
