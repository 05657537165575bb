/*
 * A shared zero-argument factory that returns a new CancellationTokenSource on every call, so each
 * caller gets its own independent cancellation source.
 */
package app.di;

import com.google.android.gms.tasks.CancellationTokenSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewInstanceFactory extends Lambda implements Function0 {
    public static final NewInstanceFactory INSTANCE = new NewInstanceFactory();

    public NewInstanceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CancellationTokenSource();
    }
}
