package app.di

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * Sends a flat request model as URL query parameters: each element's serial name with its value
 * as text; an absent (null) element is left out.
 */
class QueryFormat(val serializersModule: SerializersModule) {

    companion object {
        @JvmField
        val Default = QueryFormat(EmptySerializersModule())
    }

    /** Encodes one value; the parameters are in [map], in the model's element order. */
    class StringMapEncoder(val format: QueryFormat) : AbstractEncoder() {
        val map = LinkedHashMap<String, String>()
        private var key: String? = null

        override val serializersModule: SerializersModule get() = format.serializersModule

        override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
            key = descriptor.getElementName(index)
            return true
        }

        override fun encodeValue(value: Any) {
            val name = key ?: throw IllegalStateException("Only the elements of a class become query parameters")
            map[name] = value.toString()
        }

        override fun encodeNull() {
            key = null
        }

        override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
            encodeValue(enumDescriptor.getElementName(index))
        }
    }
}
