/*
 * Callback contract that receives a list iterator over RendererBase items.
 */
package app.di;

import java.util.ListIterator;

public interface ListIteratorVisitor {
    void visit(ListIterator<RendererBase> iterator);
}
