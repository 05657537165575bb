/*
 * Two-argument function that decides whether a long click on a font tile is handled. It applies
 * the item's enabled check to the view, or returns false when the item has none. One shared
 * instance is created in the static block.
 */
package app.di;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LongClickPredicate extends Lambda implements Function2 {

    public static final LongClickPredicate INSTANCE;

    public LongClickPredicate() {
        super(2);
    }

    @Override
    public final Object invoke(Object clicked, Object tile) {
        View view = (View) clicked;
        // The second argument must be a FontTileItem, or the cast throws ClassCastException.
        Function1 enabledCheck = ((FontRadioTileAdapter.FontTileItem) tile).enabledCheck;
        if (enabledCheck != null) {
            return ((Boolean) enabledCheck.invoke(view)).booleanValue();
        }
        return false;
    }

    static {
        LongClickPredicate instance = new LongClickPredicate();
        INSTANCE = instance;
    }

}
