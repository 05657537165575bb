/*
 * An IOException whose fixed message says a shell terminated unexpectedly.
 */
package app.di;

import java.io.IOException;

public final class ShellTerminatedException extends IOException {
    public ShellTerminatedException() {
        super("Shell terminated unexpectedly");
    }
}
