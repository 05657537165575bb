/*
 * Holds one suggestion phrase, plus the kotlinx.serialization serializer that writes it as a
 * structure with a single required string element. Reading goes through $serializer.deserialize.
 * It loops over element indices and records each decoded field as a bit in a mask. It then passes
 * that mask to the constructor, which refuses to build the object unless the phrase bit is set.
 * Equality, hash code and toString all use the phrase alone.
 */
package dralalio.launcher.search.web_suggestions;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DuckDuckGoSuggestionDto {
    public static final Companion Companion = new Companion();

    public final String phrase;

    /**
     * seen is the bit mask of decoded elements, with bit 0 standing for phrase; a mask such as 0
     * is reported as a missing field against the serializer's descriptor.
     */
    public DuckDuckGoSuggestionDto(int seen, String phrase) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.phrase = phrase;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DuckDuckGoSuggestionDto)) {
            return false;
        }
        DuckDuckGoSuggestionDto duckDuckGoSuggestionDto = (DuckDuckGoSuggestionDto) o;
        if (!Intrinsics.areEqual(this.phrase, duckDuckGoSuggestionDto.phrase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals, since both depend only on phrase.
        return this.phrase.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("DuckDuckGoSuggestionDto(phrase=").append(this.phrase).append(')').toString();
    }

    public static final class Companion {
        /**
         * Entry point that kotlinx.serialization callers use to obtain the single shared
         * serializer.
         */
        public final KSerializer<DuckDuckGoSuggestionDto> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<DuckDuckGoSuggestionDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor is built once, named by the class's qualified name, and has one
            // element. Passing false to addElement marks phrase as not optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.search.web_suggestions.DuckDuckGoSuggestionDto", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("phrase", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order of this array must match the element indices, so index 0 is the string
            // serializer for phrase.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, DuckDuckGoSuggestionDto duckDuckGoSuggestionDto) {
            SerialDescriptor pluginGeneratedSerialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, duckDuckGoSuggestionDto.phrase);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public DuckDuckGoSuggestionDto deserialize(Decoder decoder) {
            SerialDescriptor pluginGeneratedSerialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            // Its result is not used, so decoding always goes through the index loop below.
            beginStructure.decodeSequentially();
            int seen = 0;
            String str = null;
            boolean reading = true;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                // An index of -1 means the decoder has no more elements, which ends the loop.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    str = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seen |= 1;
                } else {
                    // Any index other than 0 is an element the one-field descriptor does not
                    // define.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // If phrase never arrived, str is still null and seen is 0, so the constructor reports
            // the missing field.
            return new DuckDuckGoSuggestionDto(seen, str);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
