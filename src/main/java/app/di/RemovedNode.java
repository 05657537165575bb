/*
 * Holds one marker in a public final field and renders it as Removed[marker] in toString.
 */
package app.di;

import kotlinx.coroutines.internal.r149WDriTxXvcP8XmmYPq;

public final class RemovedNode {
    public final r149WDriTxXvcP8XmmYPq marker;

    public RemovedNode(r149WDriTxXvcP8XmmYPq marker) {
        this.marker = marker;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.marker + ']';
    }
}
