/*
 * Static helpers: a linear remap, two yes/no lookups over codes 1 to 4, and a type-name lookup
 * over codes 1 to 6.
 */
package app.di;

public final class ValueHelpers {
    /**
     * Shifts f by f2, scales the result by f3, then adds f4. For example, (5, 1, 2, 3) gives (5 -
     * 1) * 2 + 3 = 11.
     */
    public static float scaleAndOffset(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    /**
     * Codes 1 and 3 give true and codes 2 and 4 give false. Any other code throws a
     * NullPointerException through throw null.
     */
    public static boolean isPositiveCode(int code) {
        switch (code) {
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return true;
            case 4:
                return false;
            default:
                throw null;
        }
    }

    /**
     * Codes 1 and 2 give true and codes 3 and 4 give false. Any other code throws a
     * NullPointerException.
     */
    public static boolean isSuccessCode(int code) {
        switch (code) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return false;
            case 4:
                return false;
            default:
                throw null;
        }
    }

    public static String typeName(int code) {
        switch (code) {
            case 1: return "STRING";
            case 2: return "NUMBER";
            case 3: return "BOOLEAN";
            case 4: return "ARRAY";
            case 5: return "STRUCTURE";
            case 6: return "EXPRESSION_NODE";
            // Unknown codes return the literal string "null", not a null reference.
            default: return "null";
        }
    }
}
