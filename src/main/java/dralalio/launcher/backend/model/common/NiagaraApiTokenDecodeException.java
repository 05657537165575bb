/*
 * Declares a checked exception type that adds nothing to Exception beyond its own type.
 */
package dralalio.launcher.backend.model.common;

public final class NiagaraApiTokenDecodeException
extends Exception {
}
