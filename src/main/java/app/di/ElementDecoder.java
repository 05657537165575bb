/*
 * Declares element-by-element decoding for a structured serial format. Each decodeXElement reads a
 * value at an element index of a descriptor, and decodeElementIndex yields the index to read next.
 * endStructure finishes the structure for its descriptor. Some methods take a SerialDescriptor and
 * others an ElementDescriptor, so implementations must accept both types.
 */
package app.di;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface ElementDecoder {
    boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int index);

    byte decodeByteElement(ElementDescriptor descriptor, int index);

    char decodeCharElement(ElementDescriptor descriptor, int index);

    double decodeDoubleElement(ElementDescriptor descriptor, int index);

    int decodeElementIndex(SerialDescriptor serialDescriptor);

    float decodeFloatElement(SerialDescriptor serialDescriptor, int index);

    int decodeIntElement(SerialDescriptor serialDescriptor, int index);

    long decodeLongElement(SerialDescriptor serialDescriptor, int index);

    short decodeShortElement(ElementDescriptor descriptor, int index);

    String decodeStringElement(SerialDescriptor serialDescriptor, int index);

    /**
     * Returns a Decoder for the inline element at that index rather than a decoded value.
     */
    Decoder decodeInlineElement(ElementDescriptor descriptor, int index);

    /**
     * Takes the element's serializer and a previous value along with the index.
     */
    Object decodeNullableElement(SerialDescriptor serialDescriptor, int index, KSerializer kSerializer, Object previousValue);

    void close();

    void endStructure(SerialDescriptor serialDescriptor);

    BillingClientBase getSerializersModule();

    <T> T decodeSerializableElement(SerialDescriptor serialDescriptor, int index, DecodingStrategy<? extends T> deserializationStrategy, T previousValue);
}
