/*
 * kotlinx.serialization serializer that writes a UUID as a single string and reads it back. It is
 * shared through INSTANCE, and the private constructor allows no other instance.
 */
package app.di;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a UUID as its canonical string ("123e4567-e89b-12d3-a456-426614174000") and reads it
 * back, for the usage report's id.
 */
public final class UuidSerializer implements KSerializer<UUID> {
    public static final UuidSerializer INSTANCE = new UuidSerializer();

    /**
     * A STRING primitive descriptor named "UUID" makes formats such as JSON encode the value as a
     * bare string, not an object.
     */
    private final SerialDescriptor descriptor =
        SerialDescriptorsKt.PrimitiveSerialDescriptor("UUID", PrimitiveKind.STRING.INSTANCE);

    private UuidSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public UUID deserialize(Decoder decoder) {
        // UUID.fromString throws IllegalArgumentException on a malformed string. A value written
        // by serialize reads back equal.
        return UUID.fromString(decoder.decodeString());
    }

    @Override
    public void serialize(Encoder encoder, UUID value) {
        encoder.encodeString(value.toString());
    }
}
