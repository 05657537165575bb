/*
 * Adapter that forwards each SqlStatement call to a wrapped SQLiteProgram, swapping the argument
 * order where the interface puts the value before the index.
 */
package app.di;

import android.database.sqlite.SQLiteProgram;

/**
 * Adapts SQLiteProgram to SqlStatement.
 */
public class
SqliteProgramStatement implements SqlStatement
{
    public final SQLiteProgram program;

    //region Init

    public
    SqliteProgramStatement(SQLiteProgram stmt)
    {
        this.program = stmt;
    }

    //endregion

    //region SqlStatement

    @Override
    public final void
    bindString(String value, int paramIndex)
    {
        // SqlStatement passes the value first while SQLiteProgram expects the index first; SQLite
        // parameter indices start at 1.
        this.program.bindString(paramIndex, value);
    }

    @Override
    public final void
    bindBlob(int paramIndex, byte[] value)
    {
        this.program.bindBlob(paramIndex, value);
    }

    @Override
    public final void
    bindNull(int paramIndex)
    {
        this.program.bindNull(paramIndex);
    }

    @Override
    public final void
    bindDouble(double value, int paramIndex)
    {
        // Same swap as bindString: the value arrives before the index and is passed after it.
        this.program.bindDouble(paramIndex, value);
    }

    @Override
    public final void
    close()
    {
        // Closing releases the wrapped program, so no binding should follow on this adapter.
        this.program.close();
    }

    @Override
    public final void
    bindLong(int paramIndex, long value)
    {
        this.program.bindLong(paramIndex, value);
    }

    //endregion
}
