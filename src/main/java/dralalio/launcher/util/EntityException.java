/*
 * Unchecked exception that carries only a message and has no cause.
 */
package dralalio.launcher.util;

public final class EntityException extends RuntimeException {
    public EntityException(String str) {
        super(str, null);
    }
}
