/*
 * A boolean flag whose setter stores the value first and then notifies one optional consumer;
 * subclasses supply refresh. Its listener list is copy-on-write, so iteration sees a stable
 * snapshot.
 */
package app.di;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObservableFlag {
    public ValueConsumer<Boolean> changeListener;
    public boolean enabled = false;
    public final CopyOnWriteArrayList<FlagListener> listeners = new CopyOnWriteArrayList<>();

    public abstract void refresh();

    public final void setEnabled(boolean newValue) {
        enabled = newValue;
        ValueConsumer<Boolean> consumer = changeListener;
        if (consumer != null) {
            consumer.accept(newValue);
        }
    }
}
