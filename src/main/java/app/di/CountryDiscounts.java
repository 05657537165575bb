/*
 * Builds, once at class load, a fixed lookup of per-country minimum price discounts keyed by
 * currency code. Each entry's discount is computed from two pairs of prices and rejected unless it
 * is positive, so a bad table row makes class initialization fail. The map keeps the table's row
 * order.
 */
package app.di;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CountryDiscounts {
    // keyed by currency code
    public static final Map<String, CountryDiscount> discountsByCountry;

    static {
        Pair[] pairs = new Pair[9];
        pairs[0] = new Pair<>("BRL", new CountryDiscount("BR", 19.99, 55.64, 59.99, 167.02));
        pairs[1] = new Pair<>("IDR", new CountryDiscount("ID", 54_990.0, 162_137.9, 164_990.0, 486_738.31));
        pairs[2] = new Pair<>("INR", new CountryDiscount("IN", 120.0, 842.52, 360.0, 2529.26));
        pairs[3] = new Pair<>("MXN", new CountryDiscount("MX", 100.0, 200.67, 350.0, 602.42));
        pairs[4] = new Pair<>("PHP", new CountryDiscount("PH", 150.0, 587.72, 450.0, 1764.35));
        pairs[5] = new Pair<>("KRW", new CountryDiscount("KR", 10_900.0, 13_864.49, 32_900.0, 41_621.24));
        pairs[6] = new Pair<>("PLN", new CountryDiscount("PL", 19.99, 46.87, 59.99, 140.70));
        pairs[7] = new Pair<>("SGD", new CountryDiscount("SG", 9.98, 14.38, 29.98, 43.17));
        pairs[8] = new Pair<>("CNY", new CountryDiscount("CN", 49.98, 73.8, 139.98, 221.56));
        // LinkedHashMap preserves the table order, and mapCapacity sizes it for nine entries so it
        // need not grow while filling.
        Map map = new LinkedHashMap<>(MapsKt.mapCapacity(9));
        for (int i = 0; i < 9; i++) {
            Pair pair = pairs[i];
            map.put(pair.getFirst(), pair.getSecond());
        }
        discountsByCountry = map;
    }

    public static final class CountryDiscount {
        public final String countryCode;
        public final double minLocalizationDiscount;

        /**
         * Each price pair yields 1 - price / usdPrice, and the smaller of the two results is kept.
         * For BR, 1 - 19.99/55.64 ≈ 0.6407 and 1 - 59.99/167.02 ≈ 0.6408, so 0.6407 is stored.
         */
        public CountryDiscount(String countryCode, double localListPrice, double localUsdListPrice,
                double refListPrice, double refUsdListPrice) {
            double min = Math.min(1.0 - localListPrice / localUsdListPrice, 1.0 - refListPrice / refUsdListPrice);
            this.countryCode = countryCode;
            this.minLocalizationDiscount = min;
            // Written as !(x > 0) so that a NaN result, such as one from 0/0, is rejected along
            // with zero and negative values.
            if (!(minLocalizationDiscount > 0.0)) {
                throw new IllegalArgumentException("discount being negative means it actually was a price increase");
            }
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CountryDiscount)) {
                return false;
            }
            CountryDiscount other = (CountryDiscount) o;
            if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
                return false;
            }
            // Unlike ==, Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0,
            // which matches the bit-based hashCode.
            return Double.compare(minLocalizationDiscount, other.minLocalizationDiscount) == 0;
        }

        @Override
        public final int hashCode() {
            int result = countryCode.hashCode() * 31;
            long bits = Double.doubleToLongBits(minLocalizationDiscount);
            return result + (int) (bits ^ bits >>> 32);
        }

        @Override
        public final String toString() {
            return "CountryDiscount(countryCode=" + countryCode + ", minLocalizationDiscount="
                    + minLocalizationDiscount + ")";
        }
    }
}
