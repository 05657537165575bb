/*
 * Declares Task-returning lookups for an element by index, or for the first or last element.
 */
package app.di;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

public interface ChainSource {
    Task getAt(int index, CancellationToken valueBuffer);

    Task getFirst();

    Task getLast();
}
