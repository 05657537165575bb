/*
 * A list item that shows one app's usage rank and stats. onBind builds a spannable line of icons,
 * a compact total of launches plus notification opens, and an estimated usage duration. It then
 * sets the title to the 1-based rank and the app title, and shows the stats line only when it is
 * non-empty.
 */
package app.di;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import dralalio.launcher.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import app.ItemInfo;

public final class UsageStatsItem extends ListItem {

    public final ItemInfo item;

    public final app.di.DialogHost2.TopAppInfo stats;

    public UsageStatsItem(app.di.DialogHost2.TopAppInfo appUsageEntry) {
        super(39, app.di.IdGenerator.baseId(appUsageEntry.itemInfo));
        ItemInfo itemInfo = appUsageEntry.itemInfo;
        this.stats = appUsageEntry;
        this.item = itemInfo;
    }

    @Override
    public final void onBind(app.di.ItemViewHolder viewHolder) {
        // Binding fails with IllegalArgumentException for any holder type other than
        // SecondaryTextTileHolder.
        if (!(viewHolder instanceof app.di.SecondaryTextTileHolder)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        app.di.IconSpan.Companion.getClass();
        Context context = viewHolder.context;
        app.di.IconSpan create = app.di.IconSpan.Companion.create(context, R.drawable.ic_launch_24px);
        // A single space carries the launch icon span, so the icon takes the place of one
        // character.
        spannableStringBuilder.append(" ", create, 0);
        int i = this.stats.notificationOpenCount;
        // The message icon, joined by '/', appears only when the notification-open count is
        // non-zero.
        if (i != 0) {
            spannableStringBuilder.append('/');
            spannableStringBuilder.append(" ", app.di.IconSpan.Companion.create(context, R.drawable.ic_message_24dp), 0);
        }
        // U+202F, a narrow no-break space, is followed by U+00D7, the multiplication sign.
        spannableStringBuilder.append((char) 8239);
        spannableStringBuilder.append((char) 215);
        // The total is notification opens plus launches; a negative sum fails the requirement.
        int i2 = i + this.stats.appLaunchCount;
        if (!(i2 >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // Compact count: plain below 1000, then "k" and "M" suffixes
        String formatted;
        if (i2 >= 0 && i2 < 1000) {
            formatted = String.valueOf(i2);
        } else if (1000 <= i2 && i2 < 100000) {
            DecimalFormat decimalFormat = new DecimalFormat("#.#k");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            formatted = decimalFormat.format(i2 / 1000.0d);
        } else if (100000 <= i2 && i2 < 1000000) {
            // Integer division truncates, so 123456 shows as "123k".
            formatted = (i2 / 1000) + "k";
        } else if (1000000 <= i2 && i2 < 100000000) {
            // With rounding DOWN, 2560000 shows as "2.5M".
            DecimalFormat decimalFormat = new DecimalFormat("#.#M");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            formatted = decimalFormat.format(i2 / 1000000.0d);
        } else {
            // From 100000000 upward the value is truncated to whole millions, so 150000000 shows
            // as "150M".
            formatted = i2 / 1000000 + "M";
        }
        spannableStringBuilder.append(formatted);
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append(" ", app.di.IconSpan.Companion.create(context, R.drawable.ic_clock_24dp), 0);
        spannableStringBuilder.append((char) 8239);
        spannableStringBuilder.append(app.di.NumberUtils.formatDuration(CoreSystemAliasesKt.getEstimatedUsageMillis(this.stats), context.getResources(), true, true));
        app.di.SecondaryTextTileHolder statsViewHolder = (app.di.SecondaryTextTileHolder) viewHolder;
        ItemInfo itemInfo = this.item;
        statsViewHolder.bindItem(itemInfo);
        // The index is zero-based, so index 0 shows as "#1 " followed by the title.
        statsViewHolder.titleView.setText("#" + (this.stats.index + 1) + " " + itemInfo.title);
        boolean z = !(spannableStringBuilder.length() == 0);
        TextView textView = statsViewHolder.statsView;
        // Visibility 0 is VISIBLE and 8 is GONE; the text is set only when the view is visible.
        textView.setVisibility(z ? 0 : 8);
        if (z) {
            textView.setText(spannableStringBuilder);
        }
    }
}
