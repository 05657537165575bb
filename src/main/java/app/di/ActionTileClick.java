package app.di;

import android.view.View;

public final class ActionTileClick extends LambdaBase implements Function2 {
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
