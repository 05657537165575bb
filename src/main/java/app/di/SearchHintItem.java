/*
 * Search result row that adds a secondary description line to a text item. The constructor maps
 * defaultType to an optional label resource. For cached shortcuts, it combines that label with the
 * shortcut's subtitle2; for other items, the label alone becomes the description. Content equality
 * includes the description. Binding accepts only SecondaryTextTileHolder, and it hides the text
 * view when the description is null or empty.
 */
package app.di;

import android.content.Context;
import android.widget.TextView;

import app.ItemInfo;

import dralalio.launcher.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public class SearchHintItem extends TextItem2 {
    public final CharSequence description;

    public SearchHintItem(Context context, ItemInfo launcherItem, int defaultType) {
        super(22, launcherItem, IdGenerator.composeId(launcherItem, 2), null, 8);
        Integer label;
        CharSequence charSequence;
        CharSequence text;
        // A defaultType of 0 reaches the throw null at the end, which raises NullPointerException.
        if (defaultType != 0) {
            // The mapping is: 1 gives no label, 2 the open-hotkey label, 3 hidden, 4 recently
            // installed, 5 last result, 6 frequently searched. Any value above 6 throws
            // NoWhenBranchMatchedException.
            switch (defaultType - 1) {
                case 0:
                    label = null;
                    break;
                case 1:
                    label = Integer.valueOf(R.string.search_open_hotkey);
                    break;
                case 2:
                    label = Integer.valueOf(R.string.search_hidden);
                    break;
                case 3:
                    label = Integer.valueOf(R.string.search_recently_installed);
                    break;
                case 4:
                    label = Integer.valueOf(R.string.search_last_result);
                    break;
                case 5:
                    label = Integer.valueOf(R.string.search_frequently_searched);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (label != null) {
                text = context.getText(label.intValue());
            } else {
                text = null;
            }
            if (launcherItem instanceof CachedShortcut) {
                String shortcut_name = ((CachedShortcut) launcherItem).subtitle2;
                // With no label, the description is subtitle2 alone, and it may be null.
                if (text == null) {
                    charSequence = shortcut_name;
                } else {
                    String str = shortcut_name;
                    // With a label but a null or empty subtitle2, the description is null, so the
                    // label is dropped.
                    if (str == null || str.length() == 0) {
                        charSequence = null;
                    } else {
                        // With both present, subtitle2 comes first and the label second in the
                        // concatenation_dot format.
                        charSequence = context.getString(R.string.concatenation_dot, str, text);
                    }
                }
                this.description = charSequence;
                return;
            }
            // Items that are not shortcuts use the label text directly, or null for defaultType 1.
            charSequence = text;
            this.description = charSequence;
            return;
        }
        throw null;
    }

    @Override
    public final boolean hasSameContent(ListItem other) {
        // Rows differing only in description count as changed content.
        if (super.hasSameContent(other) && (other instanceof SearchHintItem) && Intrinsics.areEqual(this.description, ((SearchHintItem) other).description)) {
            return true;
        }
        return false;
    }

    @Override
    public final void bindContent(ItemViewHolder holder) {
        // Any other holder type throws IllegalArgumentException.
        if (holder instanceof SecondaryTextTileHolder) {
            super.bindContent(holder);
            TextView textView = ((SecondaryTextTileHolder) holder).textView;
            CharSequence charSequence = this.description;
            boolean present = !(charSequence == null || charSequence.length() == 0);
            // Visibility 8 is GONE, so an empty description collapses the line instead of leaving
            // a blank gap.
            textView.setVisibility(present ? 0 : 8);
            if (present) {
                textView.setText(charSequence);
                return;
            }
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }
}
