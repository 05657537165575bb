package app.di;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Helpers for observer lists.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Calls {@code action} on each element of a snapshot of {@code observers}, so that an observer
     * may remove itself (or add others) while being told.
     */
    public static <T> void addUnique(List<T> observers, Function1<? super T, ?> action) {
        for (T observer : new ArrayList<>(observers)) {
            action.invoke(observer);
        }
    }
}
