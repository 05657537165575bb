package app.di

import android.location.Location

/** A place as the weather settings keep it: latitude and longitude in degrees. */
data class GeoLocation(@JvmField val latitude: Float, @JvmField val longitude: Float) {
    constructor(location: Location) : this(location.latitude.toFloat(), location.longitude.toFloat())
}
