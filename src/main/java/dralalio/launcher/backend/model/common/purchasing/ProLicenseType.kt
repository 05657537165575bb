package dralalio.launcher.backend.model.common.purchasing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The Pro licence a web checkout sells or a price is quoted for; the backend names them
 * "lifetime" and "yearly" (the "license_type" of a purchase request, the keys of the pricing
 * overview).
 */
enum class ProLicenseType(val serialName: String) {
    LIFETIME("lifetime"),
    YEARLY("yearly");

    companion object : KSerializer<ProLicenseType> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.ProLicenseType", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: ProLicenseType) = encoder.encodeString(value.serialName)

        override fun deserialize(decoder: Decoder): ProLicenseType {
            val name = decoder.decodeString()
            return values().firstOrNull { it.serialName == name }
                ?: throw SerializationException("Unknown licence type: $name")
        }

        fun serializer(): KSerializer<ProLicenseType> = this
    }
}
