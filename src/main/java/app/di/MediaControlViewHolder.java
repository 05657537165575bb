/*
 * A card item that shows and drives one media session: it reads title, subtitle and artwork from
 * the session's MediaController, keeps a play/pause flag, and sends transport commands when its
 * buttons are clicked. The constructor captures the current metadata and playback state, registers
 * a controller callback that refreshes those fields, and observes the empty-artwork colour data;
 * every refresh calls the UpdateCallback so the host can re-bind. bind then pushes the cached
 * fields into an IconTarget holder, picking the metadata bitmap, a tinted placeholder, or a
 * coroutine load of the notification's large icon. Clicks also start spring animations on the
 * pressed button or on the whole card.
 */
package app.di;

import dralalio.launcher.session.NotificationHelper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import dralalio.launcher.R;
import dralalio.launcher.notification.MediaSessionTracker;
import dralalio.launcher.notification.NotificationController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class MediaControlViewHolder extends CardItem implements MediaActionListener, Observer<Object> {
    public static final Companion Companion = new Companion();
    public final boolean showSwipe;
    public final SpringForce skipSpring;
    public final MediaSessionTracker.MediaData sessionToken;
    public final MediaController mediaController;
    public final MediaController.TransportControls transportControls;
    public Drawable artwork;
    public final float swipeOffsetRatio;
    public Drawable cachedArtwork;
    public Boolean isPlaying;
    public final int actionCount;
    public final PageLoader viewModel;
    public MediaDescription mediaDescription;
    public final SessionManager controlCallbacks;
    public final NotificationController mediaItem;
    public final int iconResId;
    public Drawable placeholderArt;
    public Job activeJob;
    public final int sessionFlags;
    public final float swipeOffset;
    public final MediaController.Callback mediaCallback;
    public final app.HomePresenter lifecycleOwner;
    public final Context context;
    public final UpdateCallback listener;
    public boolean useDefaultArt;
    public final SpringForce playSpring;
    public final CoroutineScope coroutineScope;
    public NotificationItem artworkConfig;

    public MediaControlViewHolder(MediaSessionTracker.MediaData sessionToken, UpdateCallback listener, app.HomePresenter lifecycleOwner, Context context, NotificationController mediaItem, PageLoader viewModel, CoroutineScope coroutineScope, SessionManager controlCallbacks) {
        // Passes 6 to CardItem, the same value getViewType later returns through iconResId.
        super(6);
        this.sessionToken = sessionToken;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.mediaItem = mediaItem;
        this.viewModel = viewModel;
        this.coroutineScope = coroutineScope;
        this.controlCallbacks = controlCallbacks;
        MediaController controller = sessionToken.controller;
        this.mediaController = controller;
        this.sessionFlags = sessionToken.index;
        MediaController.TransportControls transportControls = controller.getTransportControls();
        this.transportControls = transportControls;
        this.artworkConfig = sessionToken.item;
        MediaMetadata metadata = controller.getMetadata();
        // Stays null when there is no metadata, no description or no icon bitmap; a null artwork
        // makes bind fall back to the placeholder or the large-icon load.
        BitmapDrawable drawable = null;
        MediaDescription description;
        if (metadata != null) {
            description = metadata.getDescription();
        } else {
            description = null;
        }
        this.mediaDescription = description;
        if (description != null) {
            Bitmap iconBitmap = description.getIconBitmap();
            if (iconBitmap != null) {
                drawable = new BitmapDrawable(context.getResources(), iconBitmap);
            }
        }
        this.artwork = drawable;
        // A negative fling-based start velocity for the card's skip slide: if the scaled minimum
        // fling velocity is 50 px/s, this gives -250.
        this.swipeOffset = (float) (-ViewConfiguration.get(context).getScaledMinimumFlingVelocity()) * 5.0f;
        // Same base scaled to a small kick for the play button's scale spring: 50 px/s gives -2.5.
        this.swipeOffsetRatio = (float) (-ViewConfiguration.get(context).getScaledMinimumFlingVelocity()) * 0.05f;
        // The play spring rests at scale 1.0 and is bouncier (damping 0.6, stiffness 400) than the
        // skip spring, which returns translation to 0 with damping 0.75 and half the stiffness.
        SpringForce springAnimation = new SpringForce(1.0f);
        springAnimation.setDampingRatio(0.6f);
        springAnimation.setStiffness(400f);
        this.playSpring = springAnimation;
        SpringForce springAnimation2 = new SpringForce(0.0f);
        springAnimation2.setDampingRatio(0.75f);
        springAnimation2.setStiffness(200f);
        this.skipSpring = springAnimation2;
        this.iconResId = 6;
        this.showSwipe = true;
        this.actionCount = 3;
        // Ignores the metadata argument and re-reads it from the controller, rebuilding
        // description and artwork exactly as the constructor does, then notifies with false.
        this.mediaCallback = new MediaController.Callback() {
            @Override
            public final void onMetadataChanged(MediaMetadata metadata) {
                MediaControlViewHolder viewHolder = MediaControlViewHolder.this;
                MediaMetadata currentMetadata = viewHolder.mediaController.getMetadata();
                BitmapDrawable drawable = null;
                MediaDescription mediaDescription2;
                if (currentMetadata != null) {
                    mediaDescription2 = currentMetadata.getDescription();
                } else {
                    mediaDescription2 = null;
                }
                viewHolder.mediaDescription = mediaDescription2;
                if (mediaDescription2 != null) {
                    Bitmap iconBitmap = mediaDescription2.getIconBitmap();
                    if (iconBitmap != null) {
                        drawable = new BitmapDrawable(viewHolder.context.getResources(), iconBitmap);
                    }
                }
                viewHolder.artwork = drawable;
                viewHolder.listener.onUpdate(viewHolder, false);
            }

            @Override
            public final void onPlaybackStateChanged(PlaybackState playbackState) {
                // Null states are dropped; true lets a real play/pause change reach the listener.
                if (playbackState != null) {
                    MediaControlViewHolder.this.updatePlaybackState(playbackState, true);
                }
            }
        };
        // Starts as playing so the playing icon shows until a state arrives; the call below passes
        // false so the listener is not called during construction.
        this.isPlaying = true;
        PlaybackState playbackState = mediaController.getPlaybackState();
        if (playbackState != null) {
            updatePlaybackState(playbackState, false);
        }
        mediaController.registerCallback(this.mediaCallback);
        viewModel.getMediaEmptyColorData().observeForever(this);
        // When true, bind loads the notification's large icon asynchronously whenever the metadata
        // has no bitmap.
        NotificationItem artworkConfig = this.artworkConfig;
        // The large notification icon is only loaded where the platform provides it.
        this.useDefaultArt = FeatureFlags.isAtLeastM && artworkConfig.notification.getLargeIcon() != null;
    }

    /**
     * Built once and kept in cachedArtwork; onChanged clears the cache so the next call rebuilds
     * it with the new colours.
     */
    public final Drawable createPlaceholder() {
        Drawable cachedArtwork = this.cachedArtwork;
        if (cachedArtwork != null) {
            return cachedArtwork;
        }
        TintSpec mediaEmptyColor = this.viewModel.mediaEmptyColor();
        Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.ic_music_note_24dp);
        // The note in the palette's primary colour on a plate of its large-surface tint
        return this.cachedArtwork = new BadgeDrawable(this.context, drawable, mediaEmptyColor.primaryColor, mediaEmptyColor.getSecondaryColor(), 0.25f);
    }

    @Override
    public final int getViewType() {
        return this.iconResId;
    }

    @Override
    public final void onClick(ActionCallback actionCallback, ItemViewHolder holder, View v) {
        switch (v.getId()) {
            case R.id.action_play: {
                // areEqual treats a null flag as not playing, so the button then sends play.
                if (Intrinsics.areEqual(isPlaying, Boolean.TRUE)) {
                    this.transportControls.pause();
                } else {
                    this.transportControls.play();
                }
                // Both scale axes share one spring back to 1.0 with a small negative start
                // velocity, so the button dips and bounces back after each press.
                SpringForce springAnimation = this.playSpring;
                float f = this.swipeOffsetRatio;
                SpringHandleAnimator springHandleAnimator = new SpringHandleAnimator(v, DynamicAnimation.SCALE_X);
                springHandleAnimator.spring = springAnimation;
                springHandleAnimator.velocity = f;
                springHandleAnimator.start(1.0f);
                SpringHandleAnimator springHandleAnimator2 = new SpringHandleAnimator(v, DynamicAnimation.SCALE_Y);
                springHandleAnimator2.spring = springAnimation;
                springHandleAnimator2.velocity = f;
                springHandleAnimator2.start(1.0f);
                break;
            }
            case R.id.action_skip_next: {
                skipTrack(holder.itemView, true);
                break;
            }
            case R.id.action_skip_previous: {
                skipTrack(holder.itemView, false);
                break;
            }
            default: {
                // Other views go first to the notification item; if it does not handle the click,
                // the session activity is tried, then the player's launcher activity.
                if (!this.artworkConfig.handleClick(this.mediaItem, v)) {
                    PendingIntent sessionActivity = this.mediaController.getSessionActivity();
                    boolean z = false;
                    if (sessionActivity != null) {
                        // z is true only if the pending intent was started; false or a missing
                        // session activity leads to the launcher fallback.
                        z = ActivityLauncher.startPendingIntent(this.context, v, sessionActivity, null);
                    }
                    if (!z) {
                        // Fall back to opening the player app's launcher activity.
                        Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setPackage(this.mediaController.getPackageName());
                        ActivityLauncher.startActivity(this.context, intent, v);
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public final boolean expandInto(ItemLauncher callback, ItemViewHolder holder, View v) {
        // Opens a dialog through a session helper built for the lifecycle owner; the expansion
        // always reports success.
        NotificationHelper helper = this.controlCallbacks.createSession(this.lifecycleOwner);
        WeatherSettingsBuilder action = new WeatherSettingsBuilder(helper, false);
        helper.dialogHost.launch(action);
        return true;
    }

    @Override
    public final boolean dismiss(int i) {
        NotificationItem artworkConfig = this.artworkConfig;
        boolean z;
        if (artworkConfig.isClearable) {
            z = artworkConfig.dismiss(this.mediaItem);
        } else {
            this.transportControls.stop();
            z = this.mediaItem.handleMediaController(this.mediaController);
        }
        return z;
    }

    @Override
    public final int section() {
        return this.actionCount;
    }

    @Override
    public final boolean isSwipeEnabled() {
        return this.showSwipe;
    }

    @Override
    public final void bind(ItemViewHolder holder) {
        // Only IconTarget holders carry the title, subtitle, button and artwork views; any other
        // holder throws IllegalArgumentException.
        if (!(holder instanceof IconTarget)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        IconTarget iconTarget = (IconTarget) holder;
        MediaDescription mediaDescription = this.mediaDescription;
        String str;
        if (mediaDescription != null) {
            CharSequence title = mediaDescription.getTitle();
            if (title != null) {
                if (title instanceof String) {
                    str = (String) title;
                } else {
                    str = title.toString();
                }
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        TextView textView = iconTarget.titleView;
        CharSequence text = textView.getText();
        // The title is replaced only when it differs, so a re-bind with the same title leaves the
        // view as it is; after a change the view is also marked selected.
        if (!Intrinsics.areEqual(text instanceof String ? (String) text : text.toString(), str)) {
            textView.setText(str);
            textView.setSelected(true);
        }
        MediaDescription mediaDescription2 = this.mediaDescription;
        CharSequence subtitle = mediaDescription2 != null ? mediaDescription2.getSubtitle() : null;
        iconTarget.subtitleView.setText(subtitle);
        // A null flag counts as paused here, matching onClick.
        Drawable icon = Intrinsics.areEqual(isPlaying, Boolean.TRUE) ? iconTarget.playingIcon : iconTarget.pausedIcon;
        iconTarget.playButton.setImageDrawable(icon);
        // Artwork priority: the metadata bitmap, then the placeholder when the large icon is not
        // available, then an asynchronous large-icon load.
        Drawable artwroki = this.artwork;
        if (artwroki != null) {
            iconTarget.setArtwork(artwroki, false);
        } else if (!this.useDefaultArt) {
            Drawable placeholderArt = this.placeholderArt;
            // A placeholderArt that is already set wins over building or reusing the tinted
            // placeholder.
            iconTarget.setArtwork(placeholderArt == null ? createPlaceholder() : placeholderArt, false);
        } else {
            // Any earlier load attached to this holder is cancelled before the new job is stored,
            // so a recycled holder cannot be overwritten by a stale icon; the job is also kept in
            // activeJob.
            IconLoadTask task = new IconLoadTask(this, iconTarget);
            Job job = BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
            Job futureSource = iconTarget.artworkJob;
            if (futureSource != null) {
                futureSource.cancel(null);
            }
            iconTarget.artworkJob = job;
            this.activeJob = job;
        }
    }

    /**
     * isUp is XORed with the RTL flag: "next" (true) in an RTL layout (true) gives false and sends
     * skipToPrevious. The card is then pushed sideways and sprung back to translation 0; with
     * swipeOffset -250, a forward skip starts at +250 and a backward skip at -250.
     */
    public final void skipTrack(View v, boolean isUp) {
        // Mirror the skip direction for right-to-left layouts.
        boolean z = isUp ^ RtlDirection.isRtl;
        if (z) {
            this.transportControls.skipToNext();
        } else {
            this.transportControls.skipToPrevious();
        }
        SpringHandleAnimator springHandleAnimator = new SpringHandleAnimator(v, DynamicAnimation.TRANSLATION_X);
        springHandleAnimator.spring = this.skipSpring;
        float swipeOffset = this.swipeOffset;
        springHandleAnimator.velocity = z ? -swipeOffset : swipeOffset;
        springHandleAnimator.start(0.0f);
    }

    @Override
    public final String toString() {
        return "Mhsi()";
    }

    /**
     * Buffering is ignored; any other state sets the flag to whether it equals 3. The listener is
     * called only when the flag actually changes and the notify argument is true, and it receives
     * true.
     */
    public final void updatePlaybackState(PlaybackState val, boolean state) {
        int playbackState = val.getState();
        // 6 is buffering, which keeps the last play/pause state; 3 is playing.
        if (playbackState != 6) {
            boolean state2 = playbackState == 3;
            Boolean bool = this.isPlaying;
            if (bool == null || !Intrinsics.areEqual(bool, Boolean.valueOf(state2))) {
                this.isPlaying = Boolean.valueOf(state2);
                if (state) {
                    this.listener.onUpdate(this, true);
                }
            }
        }
    }

    @Override
    public final void onChanged(Object spec) {
        TintSpec tintSpec = (TintSpec) spec;
        this.cachedArtwork = null;
        this.listener.onUpdate(this, false);
    }

    @Override
    public final int position() {
        return 0;
    }

    /**
     * The flag is true for play/pause changes and false for metadata or colour changes.
     */
    public interface UpdateCallback {
        public void onUpdate(MediaControlViewHolder holder, boolean isPlaying);
    }

    public static final class Companion {}
}
