/*
 * Shows a loading indicator: the constructor finds the animation view, sets the raw loading
 * animation, applies AnimationHelper, then starts playback at once.
 */
package app.di;

import android.view.View;

import dralalio.launcher.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingViewHolder extends BaseViewHolder {

    public LoadingViewHolder(ItemMoveCallbacks screenContext, View view) {
        super(screenContext, view, false);
        LottieAnimationView animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.loading_animation);
        AnimationHelper.apply(animationView);
        animationView.playAnimation();
    }
}
