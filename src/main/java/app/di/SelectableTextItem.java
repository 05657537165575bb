/*
 * A TextItem2 with a fixed selected flag and its own style. The public constructor builds the row
 * with IconTileFactory from the text, drawable and action and takes a fresh id from IdGenerator.
 * The private constructor passes both to the superclass.
 */
package app.di;

import kotlin.jvm.functions.Function4;

import android.graphics.drawable.Drawable;

public final class SelectableTextItem extends TextItem2 {
    public final boolean selected;
    public final Dimension style2;

    public SelectableTextItem(
        String text,
        Drawable drawable,
        Function4 action,
        Dimension style,
        int accent,
        boolean selected,
        IconTileFactory itemFactory
    ) {
        // The id is taken before the item is built; both are handed on to the super call.
        this(
            IdGenerator.nextId(),
            IconTileFactory.create(itemFactory, 0, text, 0, drawable, action, 5),
            style,
            accent,
            selected
        );
    }

    /**
     * Receives the id and the row already built, so the row can be read after the super call.
     */
    private SelectableTextItem(long id, SettingsRow item, Dimension style, int accent, boolean selected) {
        super(
            accent,
            item,
            id,
            null,
            8
        );
        this.selected = selected;
        // A null style falls back to the built row's container dimension, which getStyle then
        // returns.
        this.style2 = style != null ? style : item.container;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final Dimension getStyle() {
        return this.style2;
    }
}
