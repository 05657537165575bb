/*
 * A Consumer that wraps each accepted object in an ItemWrapper23 and appends it, in arrival order,
 * to the list given at construction.
 */
package app.di;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ListCollector implements Consumer {

    public final List items;

    public ListCollector(ArrayList items) {
        this.items = items;
    }

    @Override
    public final void accept(Object obj) {
        items.add(new ItemWrapper23(obj));
    }
}
