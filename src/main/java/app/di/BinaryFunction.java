package app.di;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument callback in the form the sheet binders are written in Java (FontHeaderStyler): its body is {@link #apply};
 * Kotlin callers invoke it as any (A, B) -> R, which hands on to apply.
 */
public interface BinaryFunction extends Function2 {
    Object apply(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }
}
