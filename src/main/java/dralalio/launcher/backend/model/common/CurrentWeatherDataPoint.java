/*
 * Holds one current weather reading: a timestamp, a temperature, a felt temperature and a list of
 * WeatherCondition. It converts that reading to and from a serialized form with the elements "dt",
 * "temp", "feels_like" and "weather". Decoding runs through $serializer.deserialize, which
 * collects the values and a bitmask of the elements read, then calls the mask-checking
 * constructor. That constructor rejects input that lacks any of the first three elements and uses
 * an empty list when "weather" is absent. Each instance also stores the timestamp multiplied by
 * 1000 and sets up two lazy values bound to itself.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import support.FeelsLikeLabelFunction;
import support.TimestampDateFunction;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CurrentWeatherDataPoint {
    /**
     * Set to timestamp * 1000 in the constructor. It is never serialized and is not compared in
     * equals or hashCode.
     */
    public final long timestampDate;
    public final long timestamp;
    public final float temperature;
    public final float feelsLike;
    public final List<WeatherCondition> weather;
    /**
     * TimestampDateFunction, given this instance, computes the value on first access.
     * LazyThreadSafetyMode.NONE adds no synchronization, so concurrent first access is not
     * guarded.
     */
    public final Lazy lazyTimestampDate;
    /**
     * Works like lazyTimestampDate, but FeelsLikeLabelFunction computes the value. Both lazies are
     * left out of equals, hashCode and toString.
     */
    public final Lazy lazyFeelsLikeLabel;

    public static final Companion Companion = new Companion();

    /**
     * Called by $serializer.deserialize. In seen, bit 1 stands for timestamp, 2 for temperature, 4
     * for feelsLike and 8 for weather, and the weather argument is used only when bit 8 is set.
     */
    public CurrentWeatherDataPoint(int seen, long timestamp, float temperature, float feelsLike, List weather) {
        long timestampDate;

        // Bits of seen mark which serialized fields were present.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, CurrentWeatherDataPoint.$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws. This statement only closes the branch so
            // that the final fields are not left unassigned.
            throw null;
        }
        this.timestamp = timestamp;
        this.temperature = temperature;
        this.feelsLike = feelsLike;
        // A missing weather element falls back to the shared empty list, the same default that
        // serialize leaves out.
        if ((seen & 8) == 0) {
            this.weather = EmptyList.INSTANCE;
        } else {
            this.weather = weather;
        }
        // For example, a timestamp of 1234 gives a timestampDate of 1234000.
        timestampDate = timestamp * 1000;
        this.timestampDate = timestampDate;
        // Only the function object is built here. It runs on the first read of the value, after
        // the constructor has finished, so it sees every field set.
        this.lazyTimestampDate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimestampDateFunction(this));
        this.lazyFeelsLikeLabel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeelsLikeLabelFunction(this));
    }

    @Override
    public final boolean equals(Object other) {
        // Only the four serialized fields are compared. Float.compare treats NaN as equal to NaN
        // and 0.0f as different from -0.0f, unlike ==.
        float feelsLike;
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurrentWeatherDataPoint)) {
            return false;
        }
        CurrentWeatherDataPoint currentWeatherDataPoint = (CurrentWeatherDataPoint) other;
        long timestamp = currentWeatherDataPoint.timestamp;
        if (this.timestamp != timestamp) {
            return false;
        }
        float temperature2 = currentWeatherDataPoint.temperature;
        if (Float.compare(this.temperature, temperature2) != 0) {
            return false;
        }
        feelsLike = currentWeatherDataPoint.feelsLike;
        if (Float.compare(this.feelsLike, feelsLike) != 0) {
            return false;
        }
        // Intrinsics.areEqual handles null and otherwise defers to List.equals, so lists with
        // equal elements in the same order match whatever their class.
        if (!Intrinsics.areEqual(this.weather, currentWeatherDataPoint.weather)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long timestamp = this.timestamp;
        float temperature = this.temperature;
        // Folds the same four fields that equals uses, multiplying by 31 after each step. For
        // example, a timestamp of 5 contributes (int)(5 ^ 0) = 5 before the float bits are added.
        int weatherFloatToIntBits = ((((((int) (timestamp ^ (timestamp >>> 32))) * 31) + Float.floatToIntBits(temperature)) * 31) + Float.floatToIntBits(this.feelsLike)) * 31;
        return this.weather.hashCode() + weatherFloatToIntBits;
    }

    @Override
    public final String toString() {
        return "CurrentWeatherDataPoint(timestamp=" + this.timestamp + ", temperature=" + this.temperature + ", feelsLike=" + this.feelsLike + ", weather=" + this.weather + ")";
    }

    /**
     * A single serializer instance. Its descriptor lists the four elements in index order, and
     * those indices drive both the decode switch and the encode calls.
     */
    public static final class $serializer implements GeneratedSerializer<CurrentWeatherDataPoint> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.CurrentWeatherDataPoint", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("dt", false);
            pluginGeneratedSerialDescriptor.addElement("temp", false);
            pluginGeneratedSerialDescriptor.addElement("feels_like", false);
            // "weather" is the only optional element, which matches bit 8 lying outside the
            // required mask of 7.
            pluginGeneratedSerialDescriptor.addElement("weather", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Element serializers in descriptor index order: a long, two floats and a list of
            // WeatherCondition.
            return new KSerializer[]{LongSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, new ArrayListSerializer<>(WeatherCondition.$serializer.INSTANCE)};
        }

        @Override
        public CurrentWeatherDataPoint deserialize(Decoder decoder) {
            SerialDescriptor $cachedDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure($cachedDescriptor);
            // The return value is not used. The loop below reads elements by index in whatever
            // order the decoder yields them.
            beginStructure.decodeSequentially();
            Object weather = null;
            long timestamp = 0L;
            boolean reading = true;
            int registeredSize = 0;
            float temperature = 0.0f;
            float feelsLike = 0.0f;
            // Each element read sets its bit in registeredSize, and the constructor then checks
            // that mask. A repeated element overwrites the earlier value, and for weather the
            // previous list is passed in as the old value.
            while (reading) {
                int index = beginStructure.decodeElementIndex($cachedDescriptor);
                switch (index) {
                    // -1 means the decoder has no more elements.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        timestamp = beginStructure.decodeLongElement($cachedDescriptor, 0);
                        registeredSize |= 1;
                        continue;
                    case 1:
                        temperature = beginStructure.decodeFloatElement($cachedDescriptor, 1);
                        registeredSize |= 2;
                        continue;
                    case 2:
                        feelsLike = beginStructure.decodeFloatElement($cachedDescriptor, 2);
                        registeredSize |= 4;
                        continue;
                    case 3:
                        weather = beginStructure.decodeSerializableElement($cachedDescriptor, 3, new ArrayListSerializer<>(WeatherCondition.$serializer.INSTANCE), weather);
                        registeredSize |= 8;
                        continue;
                    default:
                        // Any index outside 0..3 stops decoding with an exception.
                        throw new UnknownFieldException(index);
                }
            }
            beginStructure.endStructure($cachedDescriptor);
            return new CurrentWeatherDataPoint(registeredSize, timestamp, temperature, feelsLike, (List) weather);
        }

        @Override
        public void serialize(Encoder encoder, CurrentWeatherDataPoint value) {
            SerialDescriptor $cachedDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure($cachedDescriptor);
            beginStructure.encodeLongElement($cachedDescriptor, 0, value.timestamp);
            beginStructure.encodeFloatElement($cachedDescriptor, 1, value.temperature);
            beginStructure.encodeFloatElement($cachedDescriptor, 2, value.feelsLike);
            // The list is written when the format asks for defaults or when it differs from the
            // empty default. An empty list compares equal to EmptyList, so it is skipped and later
            // decoded back to EmptyList because bit 8 is missing.
            if (beginStructure.shouldEncodeElementDefault($cachedDescriptor, 3) || !Intrinsics.areEqual(value.weather, EmptyList.INSTANCE)) {
                beginStructure.encodeSerializableElement($cachedDescriptor, 3, new ArrayListSerializer<>(WeatherCondition.$serializer.INSTANCE), value.weather);
            }
            beginStructure.endStructure($cachedDescriptor);
        }
    }

    public static final class Companion {
        /**
         * Static access point that returns the single serializer instance.
         */
        public final KSerializer<CurrentWeatherDataPoint> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
