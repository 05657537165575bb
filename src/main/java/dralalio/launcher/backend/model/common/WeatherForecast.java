package dralalio.launcher.backend.model.common;

import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WeatherForecast {
    public static final Companion Companion = new Companion();
    public final CurrentWeatherDataPoint current;
    public final List<MinutelyWeatherDataPoint> minutely;
    public final List<HourlyWeatherDataPoint> hourly;
    public final List<DailyWeatherDataPoint> daily;

    // bit n of seenMask is set when element n was present in the input; missing lists default to empty
    public WeatherForecast(int seenMask, CurrentWeatherDataPoint current, List minutely, List hourly, List daily) {
        // Element 0 ("current") is the only required element, so a clear bit 1 aborts construction
        // before any field is assigned.
        if ((seenMask & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            // Not reached, because the call above always throws. It lets the compiler treat this
            // branch as ending here, so the final fields are only assigned in the else branch.
            throw null;
        } else {
            this.current = current;
            // One shared empty instance is used for every absent list. serialize compares against
            // this same value to decide whether a list can be omitted.
            EmptyList empty = EmptyList.INSTANCE;
            // Bit 2 is set only when "minutely" was decoded. For example, a mask of 0b1001 keeps
            // current and daily, and leaves minutely and hourly empty.
            if ((seenMask & 2) == 0) {
                this.minutely = empty;
            } else {
                this.minutely = minutely;
            }

            if ((seenMask & 4) == 0) {
                this.hourly = empty;
            } else {
                this.hourly = hourly;
            }

            if ((seenMask & 8) == 0) {
                this.daily = empty;
            } else {
                this.daily = daily;
            }

        }
    }

    /**
     * Gives callers the serializer for this class through Companion.serializer().
     */
    public static final class Companion {
        public final KSerializer<WeatherForecast> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * This is a single shared serializer. Element indices 0 to 3 must match the order of the
     * addElement calls in the static block.
     */
    public static final class $serializer implements GeneratedSerializer<WeatherForecast> {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // The list elements are wrapped in SerializerWrapper so each one is read and written
            // through its item serializer. The order must follow the element indices.
            KSerializer<?>[] serializers = new KSerializer[]{CurrentWeatherDataPoint.$serializer.INSTANCE, new ArrayListSerializer<>(MinutelyWeatherDataPoint.$serializer.INSTANCE), new ArrayListSerializer<>(HourlyWeatherDataPoint.$serializer.INSTANCE), new ArrayListSerializer<>(DailyWeatherDataPoint.$serializer.INSTANCE)};
            return serializers;
        }

        @Override
        public WeatherForecast deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The result of this call is ignored, so decoding always goes through the index loop
            // below.
            input.decodeSequentially();
            Object minutely = null;
            Object current = null;
            Object hourly = null;
            Object daily = null;
            boolean reading = true;
            int seenMask = 0;

            while (reading) {
                // -1 marks the end of the structure. Any other index outside 0 to 3 throws
                // UnknownFieldException.
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    switch (index) {
                        case 0:
                            // The previous value is passed in, so a repeated key is decoded with
                            // the earlier value available. The bit is set again, which changes
                            // nothing.
                            current = input.decodeSerializableElement(descriptor, 0, CurrentWeatherDataPoint.$serializer.INSTANCE, current);
                            seenMask |= 1;
                            break;
                        case 1:
                            minutely = input.decodeSerializableElement(descriptor, 1, new ArrayListSerializer<>(MinutelyWeatherDataPoint.$serializer.INSTANCE), minutely);
                            seenMask |= 2;
                            break;
                        case 2:
                            hourly = input.decodeSerializableElement(descriptor, 2, new ArrayListSerializer<>(HourlyWeatherDataPoint.$serializer.INSTANCE), hourly);
                            seenMask |= 4;
                            break;
                        case 3:
                            daily = input.decodeSerializableElement(descriptor, 3, new ArrayListSerializer<>(DailyWeatherDataPoint.$serializer.INSTANCE), daily);
                            seenMask |= 8;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }

            input.endStructure(descriptor);
            // Missing elements are still null here. The constructor uses seenMask either to throw
            // for a missing current or to replace null lists with the empty default.
            return new WeatherForecast(seenMask, (CurrentWeatherDataPoint) current, (List) minutely, (List) hourly, (List) daily);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, WeatherForecast forecast) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeSerializableElement(descriptor, 0, CurrentWeatherDataPoint.$serializer.INSTANCE, forecast.current);
            EmptyList empty = EmptyList.INSTANCE;
            // optional lists are written only when they differ from the empty default, unless defaults are encoded
            if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(forecast.minutely, empty)) {
                output.encodeSerializableElement(descriptor, 1, new ArrayListSerializer<>(MinutelyWeatherDataPoint.$serializer.INSTANCE), forecast.minutely);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(forecast.hourly, empty)) {
                output.encodeSerializableElement(descriptor, 2, new ArrayListSerializer<>(HourlyWeatherDataPoint.$serializer.INSTANCE), forecast.hourly);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(forecast.daily, empty)) {
                output.encodeSerializableElement(descriptor, 3, new ArrayListSerializer<>(DailyWeatherDataPoint.$serializer.INSTANCE), forecast.daily);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The third argument, 4, is the element count and must equal the number of addElement
            // calls. The boolean marks an element as optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.WeatherForecast", instance, 4);
            serialDescriptor.addElement("current", false);
            serialDescriptor.addElement("minutely", true);
            serialDescriptor.addElement("hourly", true);
            serialDescriptor.addElement("daily", true);
            descriptor = serialDescriptor;
        }
    }
}
