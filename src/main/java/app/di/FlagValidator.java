/*
 * Stateless singleton that accepts flags 0 through 4 and rejects every other value.
 */
package app.di;

public final class FlagValidator implements IntValidator {

    public static final FlagValidator INSTANCE = new FlagValidator();

    @Override
    public final boolean isValid(int flag) {
        int value;
        // Each accepted flag maps to a non-zero value and every other input maps to 0; for
        // example, 4 gives 5 and is valid, while 7 or -1 give 0 and are invalid.
        switch (flag) {
            case 0:
                value = 1;
                break;
            case 1:
                value = 2;
                break;
            case 2:
                value = 3;
                break;
            case 3:
                value = 4;
                break;
            case 4:
                value = 5;
                break;
            default:
                value = 0;
                break;
        }
        return value != 0;
    }
}
