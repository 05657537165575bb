/*
 * Runnable that writes the captured value into a ValueHolder.Ref whenever it is run.
 */
package app.di;

public final class FieldAssigner implements Runnable {
    public final ValueHolder.Ref target;
    public final Object value;

    public FieldAssigner(ValueHolder.Ref target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        this.target.value = this.value;
    }
}
