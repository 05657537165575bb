/*
 * Callback that places a floating action button against a bottom app bar. It sets the button's
 * horizontal translation from a value the bar computes for the stored index, then passes the
 * button a nested callback of the same type along with true.
 */
package app.di;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarFabAnimation extends FloatingActionButton.r149WDriTxXvcP8XmmYPq {
    public final BottomAppBar bar;
    public final int index;

    public BottomAppBarFabAnimation(BottomAppBar bar, int i) {
        super();
        this.bar = bar;
        this.index = i;
    }

    @Override
    public final void gUNO9DS7SDgtntNwpt47uaEK(FloatingActionButton fab) {
        // The offset comes from the bar for the index fixed at construction and is not derived
        // from the button itself.
        fab.setTranslationX(this.bar.LFuQVWVkUF9WaGR(this.index));

        fab.mjVigpvHYAOwNbUld(
                new FloatingActionButton.r149WDriTxXvcP8XmmYPq() {

                    @Override
                    public final void UHR4ukliiVgwo99Zfp() {
                        // The nested callback reads the bar from the enclosing instance and a
                        // static int from BottomAppBar, and returns nothing.
                        BottomAppBar bar = BottomAppBarFabAnimation.this.bar;
                        int i = BottomAppBar.NBsvll2rKrt;
                        bar.getClass();
                    }
                }, true
        );
    }

}
