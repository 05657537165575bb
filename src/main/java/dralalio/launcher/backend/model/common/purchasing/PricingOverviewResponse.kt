/*
 * Gives the backend's pricing answer a hand-written kotlinx.serialization serializer, kept in the
 * companion object, for a structure with the single element "offers". That element is a map whose
 * keys pass through ProLicenseType's serializer, so the key "lifetime" becomes LIFETIME, and whose
 * values go through PurchaseOffer's serializer. Decoding fails when "offers" is absent, and a key
 * other than "lifetime" or "yearly" fails inside ProLicenseType's deserializer.
 */
package dralalio.launcher.backend.model.common.purchasing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The backend's web prices of Pro: one offer per licence type ({"offers": {"lifetime": {...}}}). */
class PricingOverviewResponse(val offers: Map<ProLicenseType, PurchaseOffer>) {

    /**
     * Equality and hashCode both delegate to the map, so two responses match when they hold equal
     * offers for each licence type.
     */
    override fun equals(other: Any?): Boolean = other is PricingOverviewResponse && offers == other.offers

    override fun hashCode(): Int = offers.hashCode()

    override fun toString(): String = "PricingOverviewResponse(offers=$offers)"

    companion object : KSerializer<PricingOverviewResponse> {
        private val offersSerializer = MapSerializer(ProLicenseType.serializer(), PurchaseOffer.`$serializer`.INSTANCE)

        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.PricingOverviewResponse") {
                element("offers", offersSerializer.descriptor)
            }

        override fun serialize(encoder: Encoder, value: PricingOverviewResponse) {
            encoder.encodeStructure(descriptor) {
                encodeSerializableElement(descriptor, 0, offersSerializer, value.offers)
            }
        }

        override fun deserialize(decoder: Decoder): PricingOverviewResponse =
            decoder.decodeStructure(descriptor) {
                var offers: Map<ProLicenseType, PurchaseOffer>? = null
                // Loops until DECODE_DONE; any index but 0 is an error, and a repeated "offers"
                // keeps the later map.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> offers = decodeSerializableElement(descriptor, 0, offersSerializer)
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("Unexpected index $index")
                    }
                }
                // An empty map is accepted; only a missing "offers" element throws.
                PricingOverviewResponse(offers ?: throw SerializationException("offers is missing"))
            }

        fun serializer(): KSerializer<PricingOverviewResponse> = this
    }
}
