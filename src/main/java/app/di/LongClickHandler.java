/*
 * Something that takes a long click handed on by a LongClickListener: true when it consumed it.
 */
package app.di;

public interface LongClickHandler {
    boolean consumeLongClick();
}
