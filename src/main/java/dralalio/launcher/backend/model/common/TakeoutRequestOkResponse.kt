/*
 * Serializes the accepted takeout answer by hand with kotlinx.serialization. The companion object
 * acts as the serializer, with a class descriptor whose only element is the string "link" at index
 * 0. serialize writes that element inside a structure, and deserialize reads elements until the
 * decoder is done.
 */
package dralalio.launcher.backend.model.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The backend's answer to a usage data takeout request (GET /request-takeout/{device id}) that it
 * accepted: the link where the user's data can be downloaded ("link").
 */
class TakeoutRequestOkResponse(val link: String) {

    /**
     * Equality and hash follow the link string only.
     */
    override fun equals(other: Any?): Boolean = other is TakeoutRequestOkResponse && link == other.link

    override fun hashCode(): Int = link.hashCode()

    override fun toString(): String = "TakeoutRequestOkResponse(link=$link)"

    companion object : KSerializer<TakeoutRequestOkResponse> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.backend.model.common.TakeoutRequestOkResponse") {
                // The element is declared as a primitive string, which matches the
                // encodeStringElement and decodeStringElement calls below.
                element("link", PrimitiveSerialDescriptor("link", PrimitiveKind.STRING))
            }

        override fun serialize(encoder: Encoder, value: TakeoutRequestOkResponse) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.link)
            }
        }

        override fun deserialize(decoder: Decoder): TakeoutRequestOkResponse =
            decoder.decodeStructure(descriptor) {
                var link: String? = null
                // Example: {"link":"x"} yields index 0, then DECODE_DONE. A repeated "link" keeps
                // its last value, and any other index throws.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> link = decodeStringElement(descriptor, 0)
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("Unexpected index $index")
                    }
                }
                // A body without "link" leaves it null and fails here, so no answer is built
                // without a link.
                TakeoutRequestOkResponse(link ?: throw SerializationException("link is missing"))
            }

        fun serializer(): KSerializer<TakeoutRequestOkResponse> = this
    }
}
