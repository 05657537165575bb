/*
 * Holds one badged home tile: it inflates the badged tile layout with the launcher-screen icon
 * size and keeps its badge image view.
 */
package app.di;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

public final class BadgedTileViewHolder extends IconHeaderViewHolder {

    public final ImageView badgeView;

    public BadgedTileViewHolder(ItemMoveCallbacks screenContext, RecyclerView recyclerView) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        super(screenContext, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.home_tile_badged, recyclerView, false), IconSizeType.LAUNCHER_SCREEN, true);
        badgeView = (ImageView) itemView.findViewById(R.id.badge);
    }
}
