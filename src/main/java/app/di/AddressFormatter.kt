package app.di

import android.location.Address

/** The name of a place as the weather settings show it, e.g. "Berlin, Germany". */
object AddressFormatter {
    @JvmStatic
    fun format(address: Address): String? {
        val place = address.locality ?: address.subAdminArea ?: address.adminArea ?: address.featureName
        return listOfNotNull(place, address.countryName).distinct().joinToString(", ").ifEmpty { null }
    }
}
