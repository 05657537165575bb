/*
 * Keeps the host's insets view clear of the system window insets and manages a status bar guard
 * view above it, then hands the possibly reduced insets to the view's default inset handling. Each
 * call measures the insets and rewrites the view's margins only when they differ. It then creates
 * or resizes the guard and drops the top inset when the guard covers it. The rect buffers and the
 * guard live on the host and persist between calls.
 */
package app.di;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import dralalio.launcher.R;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

/**
 * Reacts to window inset changes: updates the margins of the host's insets view and the status bar guard,
 * then dispatches the resulting insets to the view.
 */
public final class WindowInsetsHandler implements InsetsListener {

    /**
     * Shared state read and mutated on every call: the insets view, the content frame, the guard,
     * the reusable rects and the keepTopInset flag.
     */
    public final InsetsHost host;

    public WindowInsetsHandler(InsetsHost provider) {
        this.host = provider;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View v, InsetsCompat insetsCompat) {
        InsetsCompat result = insetsCompat;
        InsetsCompat defaultInsets = insetsCompat;
        // Kept to decide at the end whether the insets must be rebuilt; newTop starts equal and
        // only drops to zero when the guard takes over the top inset.
        int originalTop = defaultInsets.getTop();
        InsetsHost host = this.host;
        int newTop = defaultInsets.getTop();
        boolean guardShown = false;
        // Without an insets view that uses margin layout params, nothing is adjusted, the guard is
        // hidden and the insets pass through with their top unchanged.
        if ((host.insetsView != null) && (host.insetsView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) host.insetsView.getLayoutParams();
            boolean marginChanged = false;
            if (host.insetsView.isShown()) {
                Rect rect;
                Rect tempRect;
                // Both rects are allocated on the first visible pass and reused on later calls.
                if (host.insetsRect == null) {
                    host.insetsRect = new Rect();
                    host.tempRect = new Rect();
                }
                rect = host.insetsRect;
                tempRect = host.tempRect;
                // Starts from the raw system window insets, so if the reflective call below is
                // absent or throws, these raw values become the margins.
                rect.set(defaultInsets.getLeft(), defaultInsets.getTop(), defaultInsets.getRight(), defaultInsets.getBottom());
                View frame = host.contentView;
                // computeInsets is a reflected Method that may be null; when present it runs on
                // the content view with both rects, and any exception is swallowed so layout still
                // proceeds.
                Method computeInsets = ViewInsetsHelper.computeInsets;
                if (computeInsets != null) {
                    try {
                        computeInsets.invoke(frame, rect, tempRect);
                    } catch (Exception ignoring) {
                    }
                }
                int top = rect.top;
                int left = rect.left;
                int right = rect.right;
                // The content view's root insets give the guard's side margins, with 0 on each
                // side when none are available.
                InsetsCompat bounds = ViewCompatHelper.getRootInsets(host.contentView);
                int boundLeft = bounds != null ? bounds.getLeft() : 0;
                int boundRight = bounds != null ? bounds.getRight() : 0;
                // Margins are written only when one differs, and setLayoutParams is deferred to
                // one call after all branches, so unchanged margins request no relayout.
                if ((lp.topMargin != top || lp.leftMargin != left || lp.rightMargin != right)) {
                    marginChanged = true;
                    lp.topMargin = top;
                    lp.leftMargin = left;
                    lp.rightMargin = right;
                }
                Context context = host.context;
                // The guard is created lazily once a positive top inset appears, starts GONE so
                // the colour step below runs, and is appended pinned top-left at full width and
                // top-margin height.
                if ((top > 0) && host.statusBarGuard == null) {
                    host.statusBarGuard = new View(context);
                    host.statusBarGuard.setVisibility(View.GONE);
                    FrameLayout.LayoutParams guardLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lp.topMargin, Gravity.LEFT | Gravity.TOP);
                    guardLp.leftMargin = boundLeft;
                    guardLp.rightMargin = boundRight;
                    host.contentView.addView(host.statusBarGuard, -1, guardLp);
                } else if ((host.statusBarGuard != null)) {
                    ViewGroup.MarginLayoutParams guardLp = (ViewGroup.MarginLayoutParams) host.statusBarGuard.getLayoutParams();
                    if (((guardLp.height != lp.topMargin) || (guardLp.leftMargin != boundLeft) || (guardLp.rightMargin != boundRight))) {
                        guardLp.height = lp.topMargin;
                        guardLp.leftMargin = boundLeft;
                        guardLp.rightMargin = boundRight;
                        host.statusBarGuard.setLayoutParams(guardLp);
                    }
                }
                guardShown = host.statusBarGuard != null;
                // The colour is set only while the guard is not yet visible: the light guard
                // colour when its window asks for a light status bar, the regular one otherwise.
                if (((guardShown) && (host.statusBarGuard.getVisibility() != View.VISIBLE))) {
                    host.statusBarGuard.setBackgroundColor(ColorUtils2.getColor(context, (ViewCompatHelper.systemUiImpl.getWindowSystemUiVisibility(host.statusBarGuard) & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0 ? R.color.abc_decor_view_status_guard_light : R.color.abc_decor_view_status_guard));
                }
                // Example: top inset 63, guard present, keepTopInset false, so newTop becomes 0
                // and the insets passed on carry no top; with keepTopInset true the 63 is kept.
                if (!host.keepTopInset && guardShown) {
                    newTop = 0;
                }
            } else if (lp.topMargin != 0) {
                marginChanged = true;
                lp.topMargin = 0;
                guardShown = false;
            } else {
                guardShown = false;
            }
            if (marginChanged) {
                host.insetsView.setLayoutParams(lp);
            }
        } else {
            guardShown = false;
        }
        if ((host.statusBarGuard != null)) {
            host.statusBarGuard.setVisibility(guardShown ? View.VISIBLE : View.GONE);
        }
        // Insets are rebuilt only when the top changed, copying left, right and bottom; the
        // builder is chosen by SDK level: API 30, API 29, or older.
        if (originalTop != newTop) {
            int sl = defaultInsets.getLeft();
            int sr = defaultInsets.getRight();
            int sb = defaultInsets.getBottom();
            InsetsCompat.Builder insetsBuilder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsBuilder = new InsetsCompat.BuilderApi30(defaultInsets);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                insetsBuilder = new InsetsCompat.BuilderApi29(defaultInsets);
            } else {
                insetsBuilder = new InsetsCompat.BuilderApi20(defaultInsets);
            }
            insetsBuilder.setSystemWindowInsets(Insets2.of(sl, newTop, sr, sb));
            result = insetsBuilder.build();
        }
        WeakHashMap<View, ViewRecord> viewRecords = ViewCompatHelper.viewRecords;
        // The view's default inset handling runs on the platform form, and its output replaces the
        // result only when it differs; a null platform form skips this step.
        WindowInsets platformInsets = result.toWindowInsets();
        if (platformInsets != null) {
            WindowInsets appliedInsets = ViewCompatHelper.insetsImpl.onApplyWindowInsets(v, platformInsets);
            if (!appliedInsets.equals(platformInsets)) {
                result = InsetsCompat.toInsetsCompat(v, appliedInsets);
            }
        }
        return result;
    }
}
