package app.di;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** A tap on a button tile runs the tile's own action with the tapped view. */
public final class ButtonViewHolderClick extends Lambda<Unit> implements Function2<SettingsPresenter.ButtonItem, View, Unit> {
    public static final ButtonViewHolderClick INSTANCE = new ButtonViewHolderClick();

    public ButtonViewHolderClick() {
        super(2);
    }

    @Override
    public Unit invoke(SettingsPresenter.ButtonItem item, View view) {
        item.onClick.invoke(view);
        return Unit.INSTANCE;
    }
}
