/*
 * A FunctionMarker that also reports an integer index through getIndex.
 */
package app.di;

public interface IndexedFlow<R> extends FunctionMarker<R>
{
    int getIndex();
}
