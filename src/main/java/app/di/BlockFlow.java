/*
 * Holds a flow block, which is a two-argument function taking a collector and a completion
 * callback. It is stored after an unchecked cast from the block lambda.
 */
package app.di;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BlockFlow<T> extends FlowBase<T> {
    public final Function2<FlowCollector<? super T>, ResultCallback4<? super Unit>, Object> block;

    public BlockFlow(FlowBlockLambda block) {
        this.block = (Function2<FlowCollector<? super T>, ResultCallback4<? super Unit>, Object>) (Function2) block;
    }
}
