package app.di;

/**
 * Tells whether a number is one of the values it accepts (FlagValidator: the flags 0 to 4). Declared
 * nowhere in the first commit; FlagValidator implements its one method.
 */
public interface IntValidator {
    boolean isValid(int value);
}
