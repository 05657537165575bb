package app.di;

import android.view.View;

/**
 * Shared stateless predicate for long clicks on font tiles.
 */
public final class LongClickPredicate extends LambdaBase implements Function2 {

    public static final LongClickPredicate INSTANCE;

    public LongClickPredicate() {
        super(2);
    }

    @Override
    public final Object invoke(Object clicked, Object tile) {
        View view = (View) clicked;
        Function1 enabledCheck = ((FontRadioTileAdapter.FontTileItem) tile).enabledCheck;
        // A tile without a check never handles the long click.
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
