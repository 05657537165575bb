/*
 * Gathers static helpers and one object that implements several single-method interfaces. The
 * static helpers share no state: handling failures in undelivered-element handlers, dropping FTS
 * sync triggers from a SQLite database, a one-or-list accumulator, argument checks, and calendar
 * date math. The instance methods parse a color from a JSON stream and report whether a provider
 * is active. They also supply empty view-binding and no-op callbacks.
 */
package app.di;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.internal.UndeliveredElementException;

public class Checks implements ColorParser, ViewBinder, Supplier2 {
    /**
     * The class has no instance fields, so both shared instances behave identically.
     */
    public static final Checks instance = new Checks();
    public static final Checks secondaryInstance = new Checks();

    /**
     * Runs the handler and folds any failure into one exception. If the handler succeeds,
     * unresolved is returned unchanged and may be null. If there is no earlier exception, or its
     * cause is this same throwable, a new wrapping exception is returned. Otherwise the throwable
     * is attached to unresolved as suppressed, and unresolved is returned.
     */
    public static final UndeliveredElementException callOnUndeliveredElement(Function1 handler, Object obj, UndeliveredElementException unresolved) {
        try {
            handler.invoke(obj);
        } catch (Throwable th) {
            if (unresolved == null || unresolved.getCause() == th) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + obj, th);
            }
            addSuppressed(unresolved, th);
        }
        return unresolved;
    }

    public static final void addSuppressed(Throwable throwable, Throwable th) {
        // A throwable is never recorded as suppressed by itself.
        if (throwable != th) {
            SuppressionHelper.strategy.addSuppressed(throwable, th);
        }
    }

    public static final void dropFtsSyncTriggers(SqliteDatabaseWrapper sqliteDatabaseWrapper) {
        // All trigger names are read and the cursor is closed before any DROP runs, so no
        // statement executes while the query cursor is still open.
        BuildableList triggers = new BuildableList<>();
        Cursor cursor = sqliteDatabaseWrapper.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        } catch (Throwable th) {
            // On failure the cursor is closed with the throwable passed along, and then the
            // throwable propagates; the success path closes with null.
            try {
                throw th;
            } finally {
                RuntimeHelpers.closeFinally(cursor, th);
            }
        }
        RuntimeHelpers.closeFinally(cursor, null);
        Iterator iterator = ListFactory.build(triggers).iterator();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            // Only triggers whose names carry this prefix are dropped; other triggers are left in
            // place.
            if (StringChecks.startsWith(str, "room_fts_content_sync_", false)) {
                sqliteDatabaseWrapper.execSQL("DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }

    // Keeps a single element as is and switches to a list once a second one arrives.
    public static Object addToAccumulator(Object acc, kotlinx.coroutines.internal.r149WDriTxXvcP8XmmYPq entry) {
        if (acc == null) {
            return entry;
        }
        // Once the accumulator is a list it is changed in place, so callers must keep the returned
        // value; its identity changes only on the first and second entries.
        if (acc instanceof ArrayList) {
            ((ArrayList) acc).add(entry);
            return acc;
        }
        ArrayList list = new ArrayList<>(4);
        list.add(acc);
        list.add(entry);
        return list;
    }

    /**
     * Maps 0..5 to n + 1; anything outside that range, such as -1 or 9, falls back to 1. Example:
     * n = 2 matches n2 = 3.
     */
    public static int findOneBased(int n) {
        for (int n2 : new int[] { 1, 2, 3, 4, 5, 6 }) {
            if (n2 - 1 == n) {
                return n2;
            }
        }
        return 1;
    }

    public static void checkNotNull(Object object, String msg) {
        if (object == null) {
            throw new NullPointerException(msg);
        }
    }

    public static void checkNonNegative(int n) {
        if (n < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void requireTrue(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void requireTrueMessage(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the calendar is
     * moved in place to midnight of its current day.
     */
    public static final void clearTimeOfDay(Calendar calendar) {
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
    }

    /**
     * Turns the year, the 0-based month (hence + 1) and the day of month into a Julian Day Number;
     * integer division truncates toward zero. Example for 2000-01-01: n2 = -13/12 = -1, the month
     * term is 11*367/12 = 336, the year term is 6799*1461/4 = 2483334 and the century term is
     * 6899/100*3/4 = 51, giving 2451545.
     */
    public static final int toJulianDay(Calendar calendar) {
        int get = calendar.get(1);
        int n = calendar.get(2) + 1;
        int get2 = calendar.get(5);
        int n2 = (n - 14) / 12;
        return get2 - 32075 + (((n - 2 - (n2 * 12)) * 367) / 12) + (((get + 4800) + n2) * 1461 / 4) - ((((get + 4900) + n2) / 100) * 3 / 4);
    }

    @Override
    public Object readColor(JsonStream jsonReader, float f) throws IoFailureException {
        // When peekInt reports 1, endObject is called before the components are read and skipValue
        // after them.
        boolean wrapped = jsonReader.peekInt() == 1;
        if (wrapped) {
            jsonReader.endObject();
        }
        double nextDouble = jsonReader.nextDouble();
        double nextDouble2 = jsonReader.nextDouble();
        double nextDouble3 = jsonReader.nextDouble();
        // Alpha defaults to 1.0 and is read only when the next token reports 7.
        double nextDouble4 = 1.0;
        if (jsonReader.peekInt() == 7) {
            nextDouble4 = jsonReader.nextDouble();
        }
        if (wrapped) {
            jsonReader.skipValue();
        }
        // The values are treated as 0..1 fractions only if red, green and blue are all at most
        // 1.0; alpha is scaled on its own test. Example: 0.5, 0.5, 0.5 with no alpha gives
        // argb(255, 127, 127, 127), because the casts truncate 127.5.
        if (nextDouble <= 1.0 && nextDouble2 <= 1.0 && nextDouble3 <= 1.0) {
            nextDouble *= 255.0;
            nextDouble2 *= 255.0;
            nextDouble3 *= 255.0;
            if (nextDouble4 <= 1.0) {
                nextDouble4 *= 255.0;
            }
        }
        return Color.argb((int) nextDouble4, (int) nextDouble, (int) nextDouble2, (int) nextDouble3);
    }

    @Override
    public Object getValue() {
        List skuIds = SkuHolder.skuIds;
        // The result is the isActive flag of the object returned by the provider on
        // ServiceLocator.secondaryInstance.
        return ((Activatable) ServiceLocator.secondaryInstance.provider.get()).isActive();
    }

    @Override
    public void bindView(View view) {
    }

    @Override
    public void doNothing() {
    }
}
