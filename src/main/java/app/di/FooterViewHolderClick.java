package app.di;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** A tap on a footer tile runs the tile's own action with the tapped view. */
public final class FooterViewHolderClick extends Lambda<Unit> implements Function2<SettingsPresenter.FooterItem, View, Unit> {
    public static final FooterViewHolderClick INSTANCE = new FooterViewHolderClick();

    public FooterViewHolderClick() {
        super(2);
    }

    @Override
    public Unit invoke(SettingsPresenter.FooterItem item, View view) {
        item.onClick.invoke(view);
        return Unit.INSTANCE;
    }
}
