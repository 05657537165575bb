/*
 * Notification tile popup built on PopupBase from the popup_tile_notification layout. It looks up
 * its big picture, chip group and conversation list views, and always reports itself as
 * expandable.
 */
package app.di;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import com.google.android.material.chip.ChipGroup;

public final class NotificationPopup extends PopupBase {
    public final ImageView bigPicture;
    public final ChipGroup chipGroup;
    public final ViewGroup conversationList;
    public final boolean expandable;

    public NotificationPopup(ItemMoveCallbacks screen, RecyclerView view, boolean previewing) {
        super(screen, ViewUtilsKt.inflateLayout(view, R.layout.popup_tile_notification), true, IconSizeType.POPUP, false, 32);

        // root and context come from PopupBase, so these lookups work only after the super
        // constructor has run.
        bigPicture = root.findViewById(R.id.big_picture);
        chipGroup = root.findViewById(R.id.chip_group);
        conversationList = root.findViewById(R.id.conversation_list);
        expandable = true;

        // In preview mode the left and right padding become the theme's material16 dimension,
        // while the top and bottom padding are kept.
        if (previewing) {
            int x = ThemeUtils.resolveDimen(context, R.dimen.material16);
            root.setPadding(x, root.getPaddingTop(), x, root.getPaddingBottom());
        }
    }

    @Override
    public final boolean isExpandable() {
        return expandable;
    }

    @Override
    public final String toString() {
        // The superclass string is discarded, and a fixed string is returned, so no field values
        // appear in the output.
        super.toString();
        return "Envh{Npvh{Stvh(ht=***, ct=***)}}";
    }
}
