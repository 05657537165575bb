/*
 * Holds one weather condition together with a kotlinx.serialization GeneratedSerializer for it.
 * The descriptor marks "id" as required and "description" and "icon" as optional. deserialize
 * records which elements arrived in a bit mask, and the four-argument constructor turns that mask
 * into the required-field check and empty-string defaults. serialize mirrors this by leaving out a
 * text equal to its default unless the encoder asks for defaults. Companion.serializer returns the
 * single $serializer instance.
 */
package dralalio.launcher.backend.model.common;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One weather condition of a forecast point: the condition code ("id", e.g. 800 clear sky, 501
 * moderate rain), its description in the requested language and the icon name ("01d", "10n"...).
 */
public final class WeatherCondition {
    public static final Companion Companion = new Companion();
    public final int id;
    public final String description;
    public final String icon;

    public WeatherCondition(int id, String description, String icon) {
        this.id = id;
        this.description = description;
        this.icon = icon;
    }

    /**
     * Deserialization constructor. Bit 1 = id, 2 = description, 4 = icon; the id is required, the
     * texts default to empty.
     */
    public WeatherCondition(int seen, int id, String description, String icon) {
        // With no id, the helper throws MissingFieldException naming the absent element. The throw
        // null after it is never reached and only ends that path, so the final fields are not left
        // unassigned.
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        // Example: input {"id":800} gives seen = 1, so description and icon both become "" even
        // though the decoder left them null.
        this.description = (seen & 2) == 0 ? "" : description;
        this.icon = (seen & 4) == 0 ? "" : icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeatherCondition)) {
            return false;
        }
        WeatherCondition condition = (WeatherCondition) other;
        // The texts are compared with Intrinsics.areEqual, which accepts null on either side.
        return this.id == condition.id && Intrinsics.areEqual(this.description, condition.description) && Intrinsics.areEqual(this.icon, condition.icon);
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, using the multiplier 31.
        return (this.id * 31 + this.description.hashCode()) * 31 + this.icon.hashCode();
    }

    @Override
    public final String toString() {
        return "WeatherCondition(id=" + this.id + ", description=" + this.description + ", icon=" + this.icon + ')';
    }

    public static final class Companion {
        public final KSerializer<WeatherCondition> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<WeatherCondition> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The order of addElement fixes the indexes 0, 1 and 2 that deserialize and serialize
            // use. The boolean says whether the element is optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.WeatherCondition", INSTANCE, 3);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("description", true);
            serialDescriptor.addElement("icon", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in descriptor order: an int for id and a string for each
            // of the two texts.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public WeatherCondition deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Each decoded element sets its bit in seen: 1 for id, 2 for description and 4 for
            // icon. For example, id plus icon gives 5.
            int seen = 0;
            int id = 0;
            String description = null;
            String icon = null;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                // -1 is CompositeDecoder.DECODE_DONE, which marks the end of the object's
                // elements.
                if (index == -1) {
                    break;
                } else if (index == 0) {
                    id = input.decodeIntElement(descriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    description = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    icon = input.decodeStringElement(descriptor, 2);
                    seen |= 4;
                } else {
                    // An index outside the descriptor's three elements is rejected.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new WeatherCondition(seen, id, description, icon);
        }

        @Override
        public void serialize(Encoder encoder, WeatherCondition value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeIntElement(descriptor, 0, value.id);
            // A text equal to its default "" is written only if the format asks for defaults. With
            // a format that omits them, a condition with empty description and icon is written as
            // just its id.
            if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(value.description, "")) {
                output.encodeStringElement(descriptor, 1, value.description);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(value.icon, "")) {
                output.encodeStringElement(descriptor, 2, value.icon);
            }
            output.endStructure(descriptor);
        }
    }
}
