/*
 * A shared, stateless two-argument click callback that passes the clicked view to the onClick
 * function stored on the WeatherCalendarDialog.ActionTile it receives, then returns Unit.
 */
package app.di;
import kotlin.jvm.internal.Lambda;


import android.view.View;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionTileClick extends Lambda implements Function2 {
    public static final ActionTileClick INSTANCE = new ActionTileClick();

    public ActionTileClick() {
        super(2);
    }

    @Override
    public final Object invoke(Object viewArg, Object tileArg) {
        View view = (View) viewArg;
        ((WeatherCalendarDialog.ActionTile) tileArg).onClick.invoke(view);
        return Unit.INSTANCE;
    }
}
