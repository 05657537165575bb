/*
 * Pairs Coordinates with an optional Address and adds value equality and a compass-style
 * coordinate string.
 */
package app.di;

import android.location.Address;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class CityResult {
    public final GeoLocation coordinates;
    public final Address address;

    public CityResult(GeoLocation coordinates, Address address) {
        this.coordinates = coordinates;
        this.address = address;
    }

    /**
     * Rounds absolute values to two decimals and takes the hemisphere from the sign, with zero
     * counting as N or E; latitude -33.9 and longitude 151.2 give 33.90°S 151.20°E.
     */
    public final String formatCoordinates() {
        float latitude = this.coordinates.latitude;
        float longitude = this.coordinates.longitude;
        String latSuffix = latitude >= 0.0f ? "N" : "S";
        String lonSuffix = longitude >= 0.0f ? "E" : "W";
        DecimalFormat df = new DecimalFormat("0.00");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(df.format(Float.valueOf(Math.abs(latitude))));
        stringBuilder.append("°");
        stringBuilder.append(latSuffix);
        stringBuilder.append(' ');
        stringBuilder.append(df.format(Float.valueOf(Math.abs(longitude))));
        stringBuilder.append("°");
        stringBuilder.append(lonSuffix);
        return stringBuilder.toString();
    }

    /** The place's name: its town (or district, or region) when known, else its coordinates. */
    public final String getName() {
        if (this.address != null) {
            if (this.address.getLocality() != null) {
                return this.address.getLocality();
            }
            if (this.address.getSubAdminArea() != null) {
                return this.address.getSubAdminArea();
            }
            if (this.address.getAdminArea() != null) {
                return this.address.getAdminArea();
            }
        }
        return formatCoordinates();
    }

    @Override
    public final int hashCode() {
        // coordinates must be non-null here, while a null address adds 0; equals compares the same
        // two fields.
        return (this.coordinates.hashCode() * 31) + (this.address == null ? 0 : this.address.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CityResult)) {
            return false;
        }
        CityResult result = (CityResult) other;
        if (!Intrinsics.areEqual(this.coordinates, result.coordinates)) {
            return false;
        }
        return Intrinsics.areEqual(this.address, result.address);
    }

    @Override
    public final String toString() {
        return "CustomAddress(coordinates=" + this.coordinates + ", address=" + this.address + ')';
    }
}
