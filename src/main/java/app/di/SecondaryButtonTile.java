/*
 * View holder for a launcher-screen tile with a secondary button. It shows the given icon on the
 * button and registers the button's touch area with the move callbacks.
 */
package app.di;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

public final class SecondaryButtonTile extends IconHeaderViewHolder
{
    public final View buttonTouchBounds;
    public final ImageView buttonIcon;

    public SecondaryButtonTile(ItemMoveCallbacks moveCallbacks,
                               RecyclerView parent, Drawable icon)
    {
        super(moveCallbacks, ViewUtilsKt.inflateLayout(parent,
                R.layout.home_tile_with_secondary_button),
                IconSizeType.LAUNCHER_SCREEN, true);
        this.buttonTouchBounds = this.itemView.findViewById(R.id.button_touch_bounds);
        this.buttonIcon = this.itemView.findViewById(R.id.button_icon);

        this.buttonIcon.setImageDrawable(icon);
        // Registration runs after both views are looked up, so the callbacks receive the bound
        // touch-bounds view for this holder.
        moveCallbacks.registerTouchBounds(this, this.buttonTouchBounds);
    }

    @Override
    public final String toString()
    {
        // The superclass string is computed and discarded; the fixed text keeps all per-item state
        // out of logs.
        super.toString();
        return "Sbvh{Aivh(t=***)}";
    }
}
