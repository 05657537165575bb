package app.di

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The one serializer of every NamedValue4: a value is written as its name and read back as the
 * value of that name among those made. Declared nowhere in the first commit.
 */
object NamedValueSerializer : KSerializer<NamedValue4> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("app.di.NamedValue4", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: NamedValue4) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): NamedValue4 {
        val name = decoder.decodeString()
        return NamedValueBase.values.filterIsInstance<NamedValue4>().firstOrNull { it.name == name }
            ?: throw SerializationException("No value named $name")
    }
}
