/*
 * Parses decimal strings into a boxed Long or Integer. It returns null instead of throwing for
 * empty input, a lone sign, any character that is not a digit, or overflow. Both methods build the
 * value as a negative number, so the minimum value, which has no positive counterpart, still fits,
 * and they negate the result at the end for unsigned or '+' input. throwInvalidFormat is the
 * separate path for callers that need an exception.
 */
package app.di;

public class NumberParser extends ParserBase {
    /*
     * Actual number parsing methods
     */

    public final static Long parseLong(String numStr)
    {
        boolean negative = false;
        int radix = 10;
        CharChecks.checkRadix(radix);
        long MIN_VALUE = Long.MIN_VALUE; // for code readability..
        // The bound stays negative because the value is built downward: -MAX_VALUE for positive
        // input, widened to MIN_VALUE by a leading '-'.
        long limit = -Long.MAX_VALUE;
        long multmin;
        long result = 0;
        int offset = 0;
        int length = numStr.length();

        if (length == 0) return null;
        char firstChar = numStr.charAt(0);
        // Must have a leading digit or a +/-. Leading space is not allowed.
        if (StringUtils2.compare(firstChar, '0') < 0) {
            // A sign with no digits after it is rejected.
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                negative = true;
                limit = MIN_VALUE;
            } else if (firstChar != '+') {
                return null;
            }
            offset++;
        }
        // multmin is the smallest value that can still be multiplied by 10 without going past
        // limit.
        multmin = limit / radix;
        while (offset < length) {
            int digit = Character.digit(numStr.charAt(offset++), radix);
            // Any character that is not a digit, including a second sign, ends the parse with
            // null.
            if (digit < 0 || result < multmin) {
                return null;
            }
            result *= radix;
            // Comparing with limit + digit before subtracting stops result - digit from passing
            // limit, with no overflow. For "9223372036854775808", result is -9223372036854775800
            // and limit + 8 is -9223372036854775799, so null is returned. With a leading '-',
            // limit is MIN_VALUE and the same digits end at exactly Long.MIN_VALUE.
            if (result < limit + digit) {
                return null;
            }
            result -= digit;
        }
        // The negative value is the answer for '-' input and is negated otherwise; this negation
        // cannot overflow, because positive input was bounded by -MAX_VALUE.
        return negative ? Long.valueOf(result) : Long.valueOf(-result);
    }

    public final static Integer parseInt(String numStr)
    {
        boolean negative = false;
        int radix = 10;
        CharChecks.checkRadix(radix);
        int result = 0;
        int MIN_VALUE = Integer.MIN_VALUE; // for code readability..
        // Same scheme as parseLong with int bounds: "2147483648" gives null, while "-2147483648"
        // gives Integer.MIN_VALUE.
        int limit = -Integer.MAX_VALUE;
        int multmin;
        int offset = 0;
        int length = numStr.length();

        if (length == 0) return null;
        char firstChar = numStr.charAt(0);
        // Must have a leading digit or a +/-. Leading space is not allowed.
        if (StringUtils2.compare(firstChar, '0') < 0) {
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                negative = true;
                limit = MIN_VALUE;
            } else if (firstChar != '+') {
                return null;
            }
            offset++;
        }
        multmin = limit / radix;
        while (offset < length) {
            int digit = Character.digit(numStr.charAt(offset++), radix);
            if (digit < 0 || result < multmin) {
                return null;
            }
            result *= radix;
            if (result < limit + digit) {
                return null;
            }
            result -= digit;
        }
        return negative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    /*
     * Helper methods
     */

    public final static void throwInvalidFormat(String str) {
        // Throws a NumberFormatException that quotes the input in its message, so the method never
        // returns normally.
        throw new NumberFormatException(StringConcat.concat("Invalid number format: '", str, '\''));
    }
}
