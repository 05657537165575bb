package dralalio.launcher.util;

import app.di.ProLicensePeriod;

import java.util.regex.Pattern;

/**
 * Reads ISO-8601 periods as Play gives a plan's billing period ("P1M", "P1Y", "P1W2D", "-P2D"):
 * group 1 the sign, groups 2 to 5 the years, months, weeks and days.
 */
public final class PeriodParser {
    public static final Pattern PATTERN = Pattern.compile(
            "([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?",
            Pattern.CASE_INSENSITIVE);

    private PeriodParser() {
    }

    /**
     * The number between start and end of text, times negate (1 or -1); 0 when the group did not
     * match (start < 0). An out-of-range number throws NumberFormatException.
     */
    public static int parseNumber(int start, int end, int negate, String text) {
        if (start < 0 || end < 0) {
            return 0;
        }
        int value = Integer.parseInt(text.substring(start, end));
        try {
            return Math.multiplyExact(value, negate);
        } catch (ArithmeticException e) {
            throw new NumberFormatException("period part out of range: " + text);
        }
    }

    /**
     * The Pro plan period of a subscription's billing period ("P1M" monthly, "P1Y" yearly); any other
     * period throws PeriodParsingException.
     */
    public static ProLicensePeriod parse(String period) {
        switch (period) {
            case "P1M":
                return ProLicensePeriod.MONTHLY;
            case "P1Y":
                return ProLicensePeriod.YEARLY;
            default:
                throw new PeriodParsingException(period, null);
        }
    }

    /** A period text that is not an ISO-8601 period. */
    public static final class PeriodParsingException extends RuntimeException {
        public PeriodParsingException(String text, Throwable cause) {
            super("Text cannot be parsed to a period: " + text, cause);
        }
    }
}
