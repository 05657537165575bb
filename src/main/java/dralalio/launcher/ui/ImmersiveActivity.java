/*
 * Base activity that keeps its window in immersive mode and reacts when the system bars appear or
 * disappear. onCreate applies the initial fullscreen state and registers for visibility changes.
 * Each change updates systemUiVisible, starts or cancels the auto-hide job when autoHide is on,
 * slides the toolbar with the bars unless skipAnimation is set, and forwards the raw flags to
 * every listener in listeners. Subclasses can add flags through getExtraSystemUiFlags.
 */
package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.lifecycle.LifecycleOwnerKt;

import common.AutoHideLambda;
import app.di.Interpolators;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.ArrayList;

public abstract class ImmersiveActivity extends LauncherBaseActivity implements View.OnSystemUiVisibilityChangeListener {
    public static final Companion Companion = new Companion();
    public boolean autoHide = true;
    /**
     * The pending auto-hide coroutine; any existing one is cancelled before a new one is launched.
     */
    public Job hideJob;
    public boolean skipAnimation;
    /**
     * False until the first visibility callback; afterwards true while the fullscreen flag is
     * clear.
     */
    public boolean systemUiVisible;
    public View toolbar;
    public final ArrayList listeners = new ArrayList();

    public static final class Companion {
    }

    public int getExtraSystemUiFlags() {
        return 0;
    }

    public final void setFullscreen(boolean z, boolean z2) {
        // Unless forced, the call proceeds only when the request opposes the current state: hiding
        // while the bars show, or showing while they are hidden.
        if (systemUiVisible != z && !z2) {
            return;
        }
        View decorView = getWindow().getDecorView();
        // layout stable, layout fullscreen and immersive
        int systemUiVisibility = decorView.getSystemUiVisibility() | 3328 | getExtraSystemUiFlags();
        // Bit 4 is SYSTEM_UI_FLAG_FULLSCREEN, set to hide the status bar and cleared with mask -5
        // to show it.
        decorView.setSystemUiVisibility(z ? systemUiVisibility | 4 : systemUiVisibility & (-5));
    }

    public final void setNavigationHidden(boolean z) {
        View decorView = getWindow().getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // Bit 2 is SYSTEM_UI_FLAG_HIDE_NAVIGATION, cleared with mask -3 when the navigation bar
        // should show.
        decorView.setSystemUiVisibility(!z ? systemUiVisibility & (-3) : systemUiVisibility | 2);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Forced so the initial flags apply even though systemUiVisible starts false.
        setFullscreen(autoHide, true);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this);
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        boolean z2 = (i & 4) == 4;
        systemUiVisible = !z2;
        if (autoHide) {
            if (systemUiVisible) {
                Job futureSource = hideJob;
                if (futureSource != null) {
                    futureSource.cancel(null);
                }
                // The bars just appeared, so a fresh AutoHideLambda job starts in the lifecycle
                // scope, which also cancels it when the activity is destroyed.
                hideJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoHideLambda(this));
            } else {
                Job futureSource2 = hideJob;
                if (futureSource2 != null) {
                    futureSource2.cancel(null);
                }
            }
        } else if (!systemUiVisible) {
            // Without auto-hide, bars that became hidden are shown again: mask 2 leaves z false,
            // giving setFullscreen(false, false).
            setFullscreenDefault(this, false, 2);
        }
        if (!skipAnimation) {
            View view = toolbar;
            if (view != null) {
                ViewPropertyAnimator duration = view.animate().setDuration(800);
                if (systemUiVisible) {
                    duration.setInterpolator(Interpolators.SHOW_INTERPOLATOR);
                    duration.y(0.0f);
                } else {
                    duration.setInterpolator(Interpolators.HIDE_INTERPOLATOR);
                    // Moves the toolbar fully above the top, by its own height, as the bars hide.
                    duration.y(-(float) view.getHeight());
                }
            }
        }
        for (View.OnSystemUiVisibilityChangeListener onSystemUiVisibilityChangeListener : (ArrayList<View.OnSystemUiVisibilityChangeListener>) listeners) {
            onSystemUiVisibilityChangeListener.onSystemUiVisibilityChange(i);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (autoHide) {
            if (z) {
                // Mask 3 has bit 1 set, so this requests fullscreen; it takes effect only while
                // the bars are showing.
                setFullscreenDefault(this, false, 3);
            } else {
                Job futureSource = hideJob;
                if (futureSource != null) {
                    futureSource.cancel(null);
                }
            }
        }
    }

    public static void setFullscreenDefault(ImmersiveActivity immersiveActivity, boolean z, int i) {
        // Bit 1 of the mask forces fullscreen whatever z is; for example, mask 3 yields
        // setFullscreen(true, false).
        if ((i & 1) != 0) {
            z = true;
        }
        immersiveActivity.setFullscreen(z, false);
    }
}
