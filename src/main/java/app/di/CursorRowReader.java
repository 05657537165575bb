/*
 * Wraps one object that is cast to whatever each interface method needs: as a RowHandler it
 * forwards a Bundle to a StateHolder3's state, and as a CursorMapper it reads cursor rows into a
 * MessageDatabase.
 */
package app.di;

import android.database.Cursor;
import android.os.Bundle;

public final class CursorRowReader implements MessageDatabase.RowHandler, CursorMapper {
    public final Object wrapped;

    public CursorRowReader(Object obj) {
        this.wrapped = obj;
    }

    @Override
    public final void dispatchBundle(Bundle bundle) {
        ((StateHolder3) this.wrapped).state.handle(bundle);
    }

    @Override
    public final Object apply(Object obj) {
        MessageDatabase messageDatabase = (MessageDatabase) this.wrapped;
        Cursor cursor = (Cursor) obj;
        messageDatabase.getClass();
        // Column 0 is read as an int and column 1 as a string, and each row is reported as
        // MESSAGE_TOO_OLD; the cursor is not closed here and null is always returned.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String value = cursor.getString(1);
            messageDatabase.handleRow(i, MessageTypes.MessageKind.MESSAGE_TOO_OLD, value);
        }
        return null;
    }
}
