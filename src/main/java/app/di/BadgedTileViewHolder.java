package app.di;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

public final class BadgedTileViewHolder extends ItemViewHolder {

    public final ImageView badgeView;

    public BadgedTileViewHolder(ScreenContext screenContext, RecyclerView recyclerView) {
        super(screenContext, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.home_tile_badged, recyclerView, false), ScreenType.LAUNCHER_SCREEN, true);
        badgeView = (ImageView) itemView.findViewById(R.id.badge);
    }
}
