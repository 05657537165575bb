/*
 * Serializes the refused takeout answer by hand with kotlinx.serialization. The companion object
 * is the serializer itself. Its class descriptor holds one element, "reason", at index 0, and
 * serialize and deserialize both work on that descriptor inside a structure. The reason's own
 * encoding is left to the serializer that TakeoutRequestError provides.
 */
package dralalio.launcher.backend.model.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The backend's answer to a usage data takeout request that it refused: why ("reason", one of
 * TakeoutRequestError's codes; an unknown code fails to parse).
 */
class TakeoutRequestErrorResponse(val reason: TakeoutRequestError) {

    /**
     * Equality and hash rest on the reason alone.
     */
    override fun equals(other: Any?): Boolean = other is TakeoutRequestErrorResponse && reason == other.reason

    override fun hashCode(): Int = reason.hashCode()

    override fun toString(): String = "TakeoutRequestErrorResponse(reason=$reason)"

    companion object : KSerializer<TakeoutRequestErrorResponse> {
        /**
         * This line must come before descriptor, which reads reasonSerializer.descriptor.
         * Companion properties initialize in the order they are written.
         */
        @Suppress("UNCHECKED_CAST")
        private val reasonSerializer = TakeoutRequestError.serializerLazy.value as KSerializer<TakeoutRequestError>

        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.backend.model.common.TakeoutRequestErrorResponse") {
                element("reason", reasonSerializer.descriptor)
            }

        override fun serialize(encoder: Encoder, value: TakeoutRequestErrorResponse) {
            encoder.encodeStructure(descriptor) {
                encodeSerializableElement(descriptor, 0, reasonSerializer, value.reason)
            }
        }

        override fun deserialize(decoder: Decoder): TakeoutRequestErrorResponse =
            decoder.decodeStructure(descriptor) {
                var reason: TakeoutRequestError? = null
                // Elements are read until the decoder reports DECODE_DONE, and any index other
                // than 0 is rejected. If "reason" appears twice, the later value wins.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> reason = decodeSerializableElement(descriptor, 0, reasonSerializer)
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("Unexpected index $index")
                    }
                }
                // An object without "reason", such as {}, leaves the variable null and is refused
                // here.
                TakeoutRequestErrorResponse(reason ?: throw SerializationException("reason is missing"))
            }

        fun serializer(): KSerializer<TakeoutRequestErrorResponse> = this
    }
}
