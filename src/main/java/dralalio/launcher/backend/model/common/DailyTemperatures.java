/*
 * Holds six float temperatures for one day as an immutable value with field-by-field equality, and
 * converts it to and from kotlinx.serialization formats. Companion.serializer() returns the single
 * $serializer. Its descriptor lists the elements at indices 0 to 5 under the names day, min, max,
 * night, eve and morn. serialize always writes all six. deserialize accepts them in any order,
 * sets one bit of a mask for each index it sees, and passes that mask to the seven-argument
 * constructor, which rejects the object unless every bit is set.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DailyTemperatures {

    public static final Companion Companion = new Companion();
    public final float min;
    public final float morning;
    public final float max;
    public final float day;
    public final float evening;
    public final float night;

    /**
     * Parameters follow the serial element order (day, min, max, night, evening, morning), not the
     * order the fields are declared in.
     */
    public DailyTemperatures(
            float day,
            float min,
            float max,
            float night,
            float evening,
            float morning) {

        this.day = day;
        this.min = min;
        this.max = max;
        this.night = night;
        this.evening = evening;
        this.morning = morning;
    }

    /**
     * Bit i of mask is set when element i was decoded, so 63 means bits 0 to 5. Input without
     * "morn" gives mask 31; 31 & 63 = 31, which is not 63, so throwMissingField is called with the
     * expected bits and the descriptor.
     */
    public DailyTemperatures(int mask, float day, float min, float max, float night, float evening, float morning) {
        // all six elements are required
        if (63 != (mask & 63)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 63, $serializer.INSTANCE.getDescriptor());
            // Ends the branch so no path returns with the final fields unassigned; it runs only if
            // throwMissingField returns normally.
            throw null;
        }
        this.day = day;
        this.min = min;
        this.max = max;
        this.night = night;
        this.evening = evening;
        this.morning = morning;
    }

    @Override public final String toString() {
        return "DailyTemperatures(day=" + this.day + ", min=" + this.min + ", max=" + this.max + ", night=" + this.night + ", evening=" + this.evening + ", morning=" + this.morning + ')';
    }

    @Override public final int hashCode() {
        // floatToIntBits keeps hashCode consistent with Float.compare in equals: NaN fields hash
        // alike, while 0.0f and -0.0f hash differently.
        return ((((Float.floatToIntBits(this.day) * 31 + Float.floatToIntBits(this.min)) * 31 + Float.floatToIntBits(this.max)) * 31 + Float.floatToIntBits(this.night)) * 31 + Float.floatToIntBits(this.evening)) * 31 + Float.floatToIntBits(this.morning);
    }

    @Override public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DailyTemperatures)) {
                return false;
            }
            DailyTemperatures temperatures = (DailyTemperatures) obj;
            // Float.compare is used instead of ==, so NaN counts as equal to NaN and 0.0f is not
            // equal to -0.0f.
            if (Float.compare(this.day, temperatures.day) != 0 || Float.compare(this.min, temperatures.min) != 0 || Float.compare(this.max, temperatures.max) != 0 || Float.compare(this.night, temperatures.night) != 0 || Float.compare(this.evening, temperatures.evening) != 0) {
                return false;
            }
            if (Float.compare(this.morning, temperatures.morning) != 0) {
                return false;
            }
        }
        return true;
    }

    public static final class Companion {
        public final KSerializer<DailyTemperatures> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<DailyTemperatures> {

        private static final PluginGeneratedSerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
            // One serializer per element, in the same index order as the descriptor.
            return new KSerializer[]{floatSerializer, floatSerializer, floatSerializer, floatSerializer, floatSerializer, floatSerializer};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // The count 6 and the order of addElement calls fix the indices that serialize and
            // deserialize use. The flag false marks every element as required, and "eve" and
            // "morn" are the serial names of evening and morning.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.DailyTemperatures", INSTANCE, 6);
            pluginGeneratedSerialDescriptor.addElement("day", false);
            pluginGeneratedSerialDescriptor.addElement("min", false);
            pluginGeneratedSerialDescriptor.addElement("max", false);
            pluginGeneratedSerialDescriptor.addElement("night", false);
            pluginGeneratedSerialDescriptor.addElement("eve", false);
            pluginGeneratedSerialDescriptor.addElement("morn", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, DailyTemperatures value) {
            SerialDescriptor serialDesc = getDescriptor();
            // Each index here must match the position of the name added in the static block, or
            // values land under the wrong name.
            CompositeEncoder it = encoder.beginStructure(serialDesc);
            it.encodeFloatElement(serialDesc, 0, value.day);
            it.encodeFloatElement(serialDesc, 1, value.min);
            it.encodeFloatElement(serialDesc, 2, value.max);
            it.encodeFloatElement(serialDesc, 3, value.night);
            it.encodeFloatElement(serialDesc, 4, value.evening);
            it.encodeFloatElement(serialDesc, 5, value.morning);
            it.endStructure(serialDesc);
        }

        @Override
        public DailyTemperatures deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder it = decoder.beginStructure(serialDesc);
            // the result is not used; elements are always read by index
            it.decodeSequentially();
            float day = 0.0f;
            float min = 0.0f;
            float max = 0.0f;
            float night = 0.0f;
            float evening = 0.0f;
            float morning = 0.0f;
            int mask = 0;
            boolean reading = true;
            // Runs until decodeElementIndex returns -1. A repeated index overwrites the earlier
            // value, and its mask bit is simply set again.
            while (reading) {
                int decodeElementIndex = it.decodeElementIndex(serialDesc);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    day = it.decodeFloatElement(serialDesc, 0);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    min = it.decodeFloatElement(serialDesc, 1);
                    mask |= 2;
                } else if (decodeElementIndex == 2) {
                    max = it.decodeFloatElement(serialDesc, 2);
                    mask |= 4;
                } else if (decodeElementIndex == 3) {
                    night = it.decodeFloatElement(serialDesc, 3);
                    mask |= 8;
                } else if (decodeElementIndex == 4) {
                    evening = it.decodeFloatElement(serialDesc, 4);
                    mask |= 16;
                } else if (decodeElementIndex == 5) {
                    morning = it.decodeFloatElement(serialDesc, 5);
                    mask |= 32;
                } else {
                    // Any index outside 0 to 5 is rejected.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            it.endStructure(serialDesc);
            // Elements that never arrived still hold 0.0f here, but the constructor throws before
            // those placeholders reach an object.
            return new DailyTemperatures(mask, day, min, max, night, evening, morning);
        }
    }
}
