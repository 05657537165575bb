/*
 * Pairs a mode, fixed to PermissionChecker2.DEFAULT when built, with an initially empty map from
 * int keys to int values.
 */
package app.di;

import android.util.SparseIntArray;

public final class IntKeyStore {

    public final ResultCodes mode;

    public final SparseIntArray counts;

    public IntKeyStore() {
        PermissionChecker2 defaultMode  = PermissionChecker2.DEFAULT;
        this.mode = defaultMode;
        this.counts = new SparseIntArray();
    }

}
