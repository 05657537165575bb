/*
 * A list of integer pairs whose createPairs wraps the same backing list in a new PairSourceImpl on
 * each call.
 */
package app.di;

import java.util.ArrayList;

public final class IntegerPairList extends PairListBase<Integer, Integer> {
    public IntegerPairList(ArrayList list) {
        super(list);
    }

    @Override
    public final PairSource<Integer, Integer> createPairs() {
        return new PairSourceImpl(this.list);
    }
}
