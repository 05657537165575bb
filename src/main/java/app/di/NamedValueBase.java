/*
 * The base of named values (NamedValue4): each value is known by its name, and NamedValueSerializer
 * reads a value back from its name among the values made so far. Declared nowhere in the first
 * commit.
 */
package app.di;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class NamedValueBase {
    public static final CopyOnWriteArrayList<NamedValueBase> values = new CopyOnWriteArrayList<>();

    public NamedValueBase() {
        values.add(this);
    }

    public abstract String getName();
}
