package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * What Dispatcher2's Pro bundle card runs after its tap, for each bit of the mask it hands to
 * Scheduler.schedule: the prompt of that bit is posted to the channel bus again, so it shows or
 * hides as Dispatcher2.isEnabled now says.
 */
public final class ProBundleCallback extends Lambda implements Function1 {
    public final Dispatcher2 dispatcher;

    public ProBundleCallback(Dispatcher2 dispatcher) {
        super(1);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object p1) {
        long flag = ((Number) p1).longValue();
        dispatcher.flagListener.subscribe(dispatcher.findFlag(flag), dispatcher);
        return Unit.INSTANCE;
    }
}
