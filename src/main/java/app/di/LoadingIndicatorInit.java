package app.di;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function0;

/**
 * Builds a simple sheet's loading indicator the first time it is shown: the loading animation,
 * playing in a loop, added at the bottom of the sheet's panel (96dp high, hidden until the sheet shows it).
 */
public final class LoadingIndicatorInit implements Function0<LottieAnimationView> {
    public final SimpleSheetView sheet;

    public LoadingIndicatorInit(SimpleSheetView sheet) {
        this.sheet = sheet;
    }

    @Override
    public final LottieAnimationView invoke() {
        ViewGroup panel = sheet.panelView;
        LottieAnimationView animationView = new LottieAnimationView(panel.getContext());
        animationView.setAnimation(R.raw.loading_animation);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();
        animationView.setVisibility(View.GONE);
        int height = Math.round(96 * panel.getResources().getDisplayMetrics().density);
        panel.addView(animationView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return animationView;
    }
}
