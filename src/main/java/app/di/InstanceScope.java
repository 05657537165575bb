/*
 * Keeps named values in a chain of scopes. Reads and membership checks walk up from a scope
 * through its parents, and writes go to the scope that already holds the name. Children made by
 * createChild share the parent's resolver, which is used to evaluate values against this scope.
 * Neither put method ever rewrites a name listed in overridden.
 */
package app.di;

import java.util.HashMap;
import java.util.Iterator;

public final class InstanceScope {

    public final HashMap<String, ResultValue> instances = new HashMap<>();
    public final HashMap<String, ResultValue> overridden = new HashMap<>();
    public final InstanceScope parent;
    public final ValueResolver resolver;

    public InstanceScope(InstanceScope parent, ValueResolver resolver) {
        this.parent = parent;
        this.resolver = resolver;
    }

    /**
     * Walks the parent chain, so a name defined in any ancestor counts.
     */
    public final boolean hasInstance(String id) {
        if (instances.containsKey(id)) {
            return true;
        } else if (parent != null) {
            return parent.hasInstance(id);
        } else {
            return false;
        }
    }

    // Resolves each entry in order and stops at the first value that interrupts evaluation.
    public final ResultValue resolveFromIds(IndexedValues result) {
        // Returned unchanged when the iterator yields no ids. Otherwise the result is the last
        // resolved value, or the first interrupt.
        ResultValue value = ResultValue.NOT_FOUND;
        Iterator iterator = result.ids();
        while (iterator.hasNext()) {
            ResultValue tmp = result.resolveId((Integer) iterator.next());
            value = resolver.resolve(this, tmp);
            if (value instanceof InterruptValue) {
                break;
            }
        }
        return value;
    }

    public final ResultValue resolve(ResultValue value) {
        return resolver.resolve(this, value);
    }

    // Assigns to the scope that already holds the name, otherwise to this one.
    public final void putInstance(String name, ResultValue value) {
        // The recursive parent call reaches the nearest ancestor that holds the name, and a local
        // entry stops that search.
        if (!instances.containsKey(name) && parent != null && parent.hasInstance(name)) {
            parent.putInstance(name, value);
            return;
        }
        if (overridden.containsKey(name)) {
            return;
        }
        // A null value deletes the local entry instead of storing null.
        if (value == null) {
            instances.remove(name);
        } else {
            instances.put(name, value);
        }
    }

    /**
     * Unlike putInstance, this always writes locally, so a child can shadow a name its parent
     * already holds.
     */
    public final void putDefinition(String name, ResultValue value) {
        if (overridden.containsKey(name)) {
            return;
        }

        if (value == null) {
            instances.remove(name);
        } else {
            instances.put(name, value);
        }
    }

    public final InstanceScope createChild() {
        return new InstanceScope(this, resolver);
    }

    public final ResultValue getInstance(String name) {
        if (instances.containsKey(name)) {
            return instances.get(name);
        } else if (parent != null) {
            return parent.getInstance(name);
        } else {
            // Reached only at the root, after no scope in the chain has defined the name.
            throw new IllegalArgumentException(String.format("%s is not defined", name));
        }
    }
}
