/*
 * Supplies a new AtomicBoolean, starting false, on every call, through one shared zero-argument
 * function instance.
 */
package app.di;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewAtomicBoolean extends Lambda implements Function0 {
    public static final NewAtomicBoolean INSTANCE = new NewAtomicBoolean();

    public NewAtomicBoolean() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AtomicBoolean();
    }
}
