package app.di;

import app.ItemInfo;

/**
 * The item payload that the model's app rows (AppShortcutItem) are built with; DialogFactory2 registers it.
 */
public final class WidgetHost2 {
    public final ItemInfo.Payload payload;

    public WidgetHost2(ItemInfo.Payload payload) {
        this.payload = payload;
    }
}
