/*
 * The holder of the home list's media card (view type 6, MediaControlViewHolder's row): the
 * player's artwork, the title and subtitle of what plays, and the previous, play/pause and next
 * buttons of R.layout.home_tile_media_player. The play button shows the pause icon while the
 * session plays and the play icon otherwise. A tap on the card or on a button goes to the row's
 * onClick, a long press to its expandInto. It keeps the job that loads the artwork in the
 * background, so that a recycled card can cancel a load that no longer belongs to it.
 */
package app.di;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import kotlinx.coroutines.Job;

public final class IconTarget extends ItemViewHolder {
    public final ImageView artworkView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView playButton;
    public final ImageView skipPreviousButton;
    public final ImageView skipNextButton;
    /** The play button's icon while the session plays: a tap pauses it. */
    public final Drawable playingIcon;
    /** The play button's icon while the session is paused or stopped: a tap plays it. */
    public final Drawable pausedIcon;
    /** The background load of the artwork that this card waits for, if any. */
    public Job artworkJob;

    public IconTarget(ItemMoveCallbacks screen, RecyclerView parent) {
        super(screen, ViewUtilsKt.inflateLayout(parent, R.layout.home_tile_media_player), true);
        View view = itemView;
        this.artworkView = view.findViewById(R.id.media_artwork);
        this.titleView = view.findViewById(R.id.media_title);
        this.subtitleView = view.findViewById(R.id.media_subtitle);
        this.playButton = view.findViewById(R.id.action_play);
        this.skipPreviousButton = view.findViewById(R.id.action_skip_previous);
        this.skipNextButton = view.findViewById(R.id.action_skip_next);
        this.playingIcon = ContextCompat.getDrawable(context, R.drawable.ic_pause_24dp);
        this.pausedIcon = ContextCompat.getDrawable(context, R.drawable.ic_play_arrow_24dp);
        screen.bindClickListener(this, playButton);
        screen.bindClickListener(this, skipPreviousButton);
        screen.bindClickListener(this, skipNextButton);
    }

    /**
     * Shows the artwork; a load that finished in the background fades it in, a bind sets it at
     * once (and stops a fade that a recycled card still runs).
     */
    public final void setArtwork(Drawable artwork, boolean animate) {
        artworkView.setImageDrawable(artwork);
        artworkView.animate().cancel();
        if (animate) {
            artworkView.setAlpha(0f);
            artworkView.animate().alpha(1f).setDuration(200L).start();
        } else {
            artworkView.setAlpha(1f);
        }
    }
}
