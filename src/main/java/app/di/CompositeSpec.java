/*
 * Wraps an ordered list of ValueElement items as a single element; iteration walks the list, and
 * the scalar accessors work only when it holds exactly one item.
 */
package app.di;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Element holding a list of elements; the scalar accessors require exactly one element.
 */
public final class CompositeSpec extends ValueElement implements Iterable<ValueElement> {
    public final ArrayList<ValueElement> items = new ArrayList<>();

    @Override public boolean asBoolean() {
        // Zero or several items throw IllegalStateException; the other accessors below follow the
        // same rule and delegate to the lone item.
        if (items.size() != 1) throw new IllegalStateException();
        return items.get(0).asBoolean();
    }

    @Override
    public int asInt() {
        if (items.size() == 1) return items.get(0).asInt();
        throw new IllegalStateException();
    }

    @Override
    public String asString() {
        if (items.size() == 1) return items.get(0).asString();
        throw new IllegalStateException();
    }

    @Override
    public long asLong() {
        if (items.size() == 1) return items.get(0).asLong();
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares the lists element by element in order, and hashCode uses the same list
        // so equal specs hash alike.
        return (o == this) || (o instanceof CompositeSpec && ((CompositeSpec) o).items.equals(items));
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public Iterator<ValueElement> iterator() {
        return items.iterator();
    }
}
