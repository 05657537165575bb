package app.di;

import java.util.Locale;

/**
 * A country as its two-letter ISO 3166 code in upper case ("DE", "US"), as the backend takes it in
 * the sign-in request's "cc" element.
 */
public final class CountryCode {
    public final String value;

    public CountryCode(String value) {
        validate(value);
        this.value = value;
    }

    /** Throws IllegalArgumentException unless the code is one of the ISO countries. */
    public static void validate(String value) {
        if (value == null || value.length() != 2) {
            throw new IllegalArgumentException("A country code has two letters: " + value);
        }
        for (String country : Locale.getISOCountries()) {
            if (country.equals(value)) {
                return;
            }
        }
        throw new IllegalArgumentException("Unknown country code: " + value);
    }

    /** How a request prints its country: "CountryCode(value=DE)". */
    public static String describe(String value) {
        return "CountryCode(value=" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CountryCode && value.equals(((CountryCode) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return describe(value);
    }
}
