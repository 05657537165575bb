/*
 * Contract for objects that bind into a HolderPool slot, expose an ItemHolder and carry an index
 * that can be set.
 */
package app.di;

public interface ViewHolderBinder {

    void bind(HolderPool.Slot holder);

    int getIndex();

    ItemHolder<?> getHolder();

    void setIndex(int index);
}
