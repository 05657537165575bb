package shared;

/**
 * Hash step shared by the generated model classes: adds the hash of one field to the running hash
 * and multiplies by the factor for the next field, as a data class's hashCode does.
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static int combineHash(String value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }
}
