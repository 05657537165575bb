package app.di;

import android.util.Pair;

import app.ItemInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Labels of a notification group's entries (NotificationItem2's summary joins them). */
public final class Separators {
    /** A group child (an app with its notification): the app's title. */
    public static final Function1<Pair<ItemInfo, NotificationItem>, CharSequence> key = new ChildTitle();

    private Separators() {
    }

    static final class ChildTitle extends Lambda<CharSequence> implements Function1<Pair<ItemInfo, NotificationItem>, CharSequence> {
        ChildTitle() {
            super(1);
        }

        @Override
        public CharSequence invoke(Pair<ItemInfo, NotificationItem> child) {
            return child.first.title;
        }
    }
}
