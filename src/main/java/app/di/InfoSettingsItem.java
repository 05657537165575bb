/*
 * List item for a settings header row with a title and an optional subtitle, and fullSpan is
 * always true. The constructors resolve text from string resources according to the defaults bits.
 * hasSameContent compares the base content, then the title, then the subtitle. onBind writes the
 * texts into a TextHeaderHolder and hides either view when its text is empty.
 */
package app.di;

import android.content.Context;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class InfoSettingsItem extends ListItem {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final boolean fullSpan;
    private static final long ID = 412316860421L;

    /** The title as given, the subtitle from its resource (none for 0), as Kotlin callers pass them. */
    public InfoSettingsItem(Context context, int titleRes, int subtitleRes, String titleText) {
        // With only bit 16 set, both ids and titleText are kept as given, and the subtitle is read
        // only when subtitleRes is non-zero.
        this(context, titleRes, subtitleRes, titleText, 16);
    }

    /** The title from its resource and no subtitle (the widget picker's title row). */
    public InfoSettingsItem(Context context, int titleRes) {
        // The value 4 | 8 zeroes subtitleRes and loads the title from titleRes. Bit 16 is absent,
        // so the subtitle is null either way.
        this(context, titleRes, 0, null, 4 | 8);
    }

    // Bits of defaults select which arguments fall back to their default values.
    public InfoSettingsItem(Context context, int titleRes, int subtitleRes, String titleText, int defaults) {
        super(27, ID);
        if ((defaults & 2) != 0) {
            titleRes = 0;
        }
        if ((defaults & 4) != 0) {
            subtitleRes = 0;
        }
        if ((defaults & 8) != 0) {
            titleText = titleRes != 0 ? context.getString(titleRes) : null;
        }
        // Without bit 16 the subtitle is null whatever subtitleRes holds. With bit 16 set, a
        // subtitleRes of 0 also gives null.
        String subtitleText = (defaults & 16) != 0 && subtitleRes != 0 ? context.getString(subtitleRes) : null;
        this.title = titleText;
        this.subtitle = subtitleText;
        this.fullSpan = true;
    }

    @Override
    public final boolean isFullSpan() {
        return this.fullSpan;
    }

    @Override
    public final boolean hasSameContent(ListItem other) {
        // Any other item type throws IllegalArgumentException instead of returning false.
        if (!(other instanceof InfoSettingsItem)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!super.hasSameContent(other)) {
            return false;
        }
        InfoSettingsItem item = (InfoSettingsItem) other;
        // Null-safe equality, so two null titles count as equal.
        if (!Intrinsics.areEqual(this.title, item.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.subtitle, item.subtitle);
    }

    @Override
    public final void onBind(ItemViewHolder holder) {
        if (!(holder instanceof TextHeaderHolder)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        TextHeaderHolder headerHolder = (TextHeaderHolder) holder;

        CharSequence title = this.title;
        // Null and empty text are treated alike: the view is set GONE (8) and keeps its old text.
        // Otherwise it is set VISIBLE (0) with the new text.
        boolean hasTitle = title != null && title.length() != 0;
        TextView titleView = headerHolder.titleView;
        titleView.setVisibility(hasTitle ? 0 : 8);
        if (hasTitle) {
            titleView.setText(title);
        }

        CharSequence subtitle = this.subtitle;
        boolean hasSubtitle = subtitle != null && subtitle.length() != 0;
        TextView subtitleView = headerHolder.subtitleView;
        subtitleView.setVisibility(hasSubtitle ? 0 : 8);
        if (hasSubtitle) {
            subtitleView.setText(subtitle);
        }
    }
}
