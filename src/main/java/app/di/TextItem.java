/*
 * A fixed-height row that shows a formatted duration beside a text label.
 */
package app.di;

import android.content.res.Resources;

public final class TextItem extends FixedHeightItem {
    public final long durationMillis;
    public final CharSequence label;

    public TextItem(long durationMillis, String label, int id) {
        super(id, 38, 412316860426L);
        this.durationMillis = durationMillis;
        this.label = label;
    }

    @Override
    public final void onBind(ItemViewHolder holder) {
        // The holder type is checked before the superclass binds anything, so a wrong holder fails
        // without leaving a half-bound row.
        if (!(holder instanceof TextHeaderHolder)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        super.onBind(holder);

        TextHeaderHolder textHolder = (TextHeaderHolder) holder;

        Resources resources = holder.context.getResources();
        // The duration is formatted from the holder's resources on every bind, so the text follows
        // the current locale and configuration.
        String durationText = NumberUtils.formatDuration(this.durationMillis, resources, false, false);
        textHolder.durationView.setText(durationText);
        textHolder.labelView.setText(this.label);
    }
}
