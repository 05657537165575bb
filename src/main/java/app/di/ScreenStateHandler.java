/*
 * A Kotlin one-argument function that casts its argument to PageType, hands it to the bridge's
 * sendScreenState and returns Unit.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScreenStateHandler extends Lambda implements Function1 {
    public final KustomVarBridge bridge;

    public ScreenStateHandler(KustomVarBridge bridge) {
        super(1);
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-PageType value throws ClassCastException here, while null passes the cast and ends
        // up sending -1.
        PageType pageType = (PageType) obj;
        bridge.sendScreenState(pageType);
        return Unit.INSTANCE;
    }
}
