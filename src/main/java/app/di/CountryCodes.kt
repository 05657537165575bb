package app.di

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/** The country the device is in, as the SIM or else the mobile network tells it. */
object CountryCodes {
    /** Null when neither tells a two-letter country (no SIM, no network, a tablet without phone). */
    @JvmStatic
    fun forContext(context: Context): CountryCode? {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return null
        for (iso in listOf(telephony.simCountryIso, telephony.networkCountryIso)) {
            val code = iso?.uppercase(Locale.ROOT) ?: continue
            try {
                return CountryCode(code)
            } catch (e: IllegalArgumentException) {
                // not a country: try the next source
            }
        }
        return null
    }
}
