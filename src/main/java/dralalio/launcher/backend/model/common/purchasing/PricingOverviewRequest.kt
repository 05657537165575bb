/*
 * Describes the web-pricing query with a hand-written kotlinx.serialization serializer kept in the
 * companion object. serialize writes the locale as element "lang", and writes the country code as
 * "cc" only when one is set. deserialize reads both back in any order and insists on "lang".
 * equals, hashCode and toString look at the country code's value rather than the CountryCode
 * object, so requests built from separate code instances with the same value match.
 */
package dralalio.launcher.backend.model.common.purchasing

import app.di.CountryCode
import app.di.CountryCodeSerializer
import app.di.LocaleSerializer
import java.util.Locale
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
 * Asks the backend for the web prices of Pro (GET /external-purchases/pricing, sent as query
 * parameters): the language to format them in ("lang") and the country whose prices apply ("cc",
 * left out when the device doesn't tell).
 */
class PricingOverviewRequest(val locale: Locale, val countryCode: CountryCode?) {

    /**
     * A request without a country equals another only when that one's code value is also null;
     * locales compare with Locale's own equality.
     */
    override fun equals(other: Any?): Boolean =
        other is PricingOverviewRequest && locale == other.locale && countryCode?.value == other.countryCode?.value

    /**
     * Uses the same two parts as equals, so equal requests hash alike: the locale's hash times 31,
     * plus the code value's hash, or plus 0 when there is none.
     */
    override fun hashCode(): Int = locale.hashCode() * 31 + (countryCode?.value?.hashCode() ?: 0)

    override fun toString(): String = "PricingOverviewRequest(locale=$locale, countryCode=${countryCode?.value})"

    companion object : KSerializer<PricingOverviewRequest> {
        @Suppress("UNCHECKED_CAST")
        private val countryCodeSerializer = CountryCodeSerializer() as KSerializer<CountryCode>
        private val localeSerializer = LocaleSerializer()

        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.PricingOverviewRequest") {
                element("lang", localeSerializer.descriptor)
                // Marked optional to match serialize, which leaves "cc" out instead of writing a
                // null, so a decoder must accept the element missing.
                element("cc", countryCodeSerializer.descriptor, isOptional = true)
            }

        override fun serialize(encoder: Encoder, value: PricingOverviewRequest) {
            encoder.encodeStructure(descriptor) {
                encodeSerializableElement(descriptor, 0, localeSerializer, value.locale)
                val country = value.countryCode
                if (country != null) {
                    encodeSerializableElement(descriptor, 1, countryCodeSerializer, country)
                }
            }
        }

        override fun deserialize(decoder: Decoder): PricingOverviewRequest =
            decoder.decodeStructure(descriptor) {
                var locale: Locale? = null
                var country: CountryCode? = null
                // Reads elements until DECODE_DONE, in whatever order the decoder yields them. Any
                // index other than 0 or 1 throws at once, and an index that comes twice keeps the
                // later value.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> locale = decodeSerializableElement(descriptor, 0, localeSerializer)
                        1 -> country = decodeSerializableElement(descriptor, 1, countryCodeSerializer)
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("Unexpected index $index")
                    }
                }
                // A missing "cc" leaves the country null, but a missing "lang" throws, since no
                // locale is filled in by default.
                PricingOverviewRequest(locale ?: throw SerializationException("lang is missing"), country)
            }

        /**
         * Returns the companion itself, giving callers the usual serializer() accessor.
         */
        fun serializer(): KSerializer<PricingOverviewRequest> = this
    }
}
