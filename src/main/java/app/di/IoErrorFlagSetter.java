/*
 * A one-argument callback that, given an IOException, marks the shared ErrorFlagHolder as
 * disconnected and returns Unit.
 */
package app.di;

import java.io.IOException;
import kotlin.Unit;

public final class IoErrorFlagSetter extends SuspendLambda1 implements Function1 {
    public final ErrorFlagHolder flagHolder;

    public IoErrorFlagSetter(ErrorFlagHolder flagHolder) {
        super(1);
        this.flagHolder = flagHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-null argument that is not an IOException fails this cast with ClassCastException
        // before the flag is set.
        IOException ex = (IOException) obj;
        ErrorFlagHolder holder = this.flagHolder;
        holder.isDisconnected = true;
        return Unit.INSTANCE;
    }
}
