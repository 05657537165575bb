/*
 * Reusable holder for a SQL string and its bound arguments, recycled through a static pool keyed
 * by capacity. obtain takes the smallest pooled statement able to hold the requested argument
 * count, or creates one. Callers record arguments with the bind methods, copyTo replays them onto
 * another binder, and release returns the statement to the pool. All pool access synchronizes on
 * POOL itself.
 */
package app.di;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class PooledStatement implements SqlQuery, SqlArgBinder {
    /**
     * Number of arguments in the current use; it can be lower than capacity when a larger pooled
     * statement is reused.
     */
    public int argCount;
    public final int capacity;
    public final byte[][] blobValues;
    public final double[] doubleValues;
    /**
     * Per-index type code: 1 null, 2 long, 3 double, 4 string, 5 blob; copyTo forwards nothing for
     * any other code, including the default 0.
     */
    public final int[] bindTypes;
    public final long[] longValues;
    public final String[] stringValues;
    public volatile String sql;
    /**
     * Sorted by capacity so ceilingEntry can find the best fit; it holds at most one statement per
     * capacity, since put replaces any existing one.
     */
    public static final TreeMap<Integer, PooledStatement> POOL = new TreeMap<>();

    @Override
    public final void close() {
    }

    public final void release() {
        TreeMap<Integer, PooledStatement> treeMap = POOL;
        synchronized (treeMap) {
            treeMap.put(Integer.valueOf(this.capacity), this);
            // Once the pool grows past 15 entries, trim it back to the 10 smallest
            if (treeMap.size() > 15) {
                // Example: with 16 entries, i starts at 6 and six keys are removed from the
                // largest end, leaving the 10 smallest capacities.
                int i = treeMap.size() - 10;
                Iterator<Integer> it = treeMap.descendingKeySet().iterator();
                while (true) {
                    int i2 = i - 1;
                    if (i <= 0) {
                        break;
                    }
                    it.next();
                    it.remove();
                    i = i2;
                }
            }
        }
    }

    @Override // app.di.SqlArgBinder
    public final void bindBlob(int index, byte[] value) {
        this.bindTypes[index] = 5;
        this.blobValues[index] = value;
    }

    @Override // app.di.SqlArgBinder
    public final void bindDouble(double value, int index) {
        this.bindTypes[index] = 3;
        this.doubleValues[index] = value;
    }

    @Override // app.di.SqlArgBinder
    public final void bindLong(int index, long value) {
        this.bindTypes[index] = 2;
        this.longValues[index] = value;
    }

    @Override // app.di.SqlArgBinder
    public final void bindNull(int index) {
        this.bindTypes[index] = 1;
    }

    @Override // app.di.SqlArgBinder
    public final void bindString(String value, int index) {
        this.bindTypes[index] = 4;
        this.stringValues[index] = value;
    }

    @Override // app.di.SqlQuery
    public final void copyTo(SqlArgBinder binder) {
        // Arguments are 1-based and index 0 is unused, so the loop runs from 1 to argCount
        // inclusive and returns at once when argCount is 0.
        int i = this.argCount;
        if (1 > i) {
            return;
        }
        int i2 = 1;
        while (true) {
            int i3 = this.bindTypes[i2];
            if (i3 == 2) {
                binder.bindLong(i2, this.longValues[i2]);
            } else if (i3 == 3) {
                binder.bindDouble(this.doubleValues[i2], i2);
            } else if (i3 == 4) {
                String str = this.stringValues[i2];
                if (str == null) {
                    // A string or blob type with a null value is rejected rather than forwarded;
                    // nulls are forwarded only through bindNull.
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                binder.bindString(str, i2);
            } else if (i3 == 5) {
                byte[] bArr = this.blobValues[i2];
                if (bArr == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                binder.bindBlob(i2, bArr);
            } else if (i3 == 1) {
                binder.bindNull(i2);
            }
            if (i2 == i) {
                return;
            } else {
                i2++;
            }
        }
    }

    @Override // app.di.SqlQuery
    public final String getSql() {
        String str = this.sql;
        if (str != null) {
            return str;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }

    /**
     * Arrays get capacity + 1 slots so that 1-based indices up to capacity fit.
     */
    public PooledStatement(int i) {
        this.capacity = i;
        this.bindTypes = new int[i + 1];
        this.longValues = new long[i + 1];
        double[] doubles = new double[i + 1];
        this.doubleValues = doubles;
        this.stringValues = new String[i + 1];
        this.blobValues = new byte[i + 1][];
    }

    public static final PooledStatement obtain(String sql, int argCount) {
        TreeMap<Integer, PooledStatement> treeMap = POOL;
        synchronized (treeMap) {
            // Example: with capacities 3 and 8 pooled, a request for 5 takes the 8-slot statement,
            // which leaves the pool so no other caller can share it.
            Map.Entry<Integer, PooledStatement> entryCeilingEntry = treeMap.ceilingEntry(Integer.valueOf(argCount));
            if (entryCeilingEntry != null) {
                treeMap.remove(entryCeilingEntry.getKey());
                PooledStatement value = entryCeilingEntry.getValue();
                value.sql = sql;
                value.argCount = argCount;
                return value;
            }
        }
        PooledStatement pooledStatement = new PooledStatement(argCount);
        pooledStatement.sql = sql;
        pooledStatement.argCount = argCount;
        return pooledStatement;
    }
}
