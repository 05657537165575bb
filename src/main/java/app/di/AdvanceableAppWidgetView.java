/*
 * Hosts one app widget and adds three behaviours to it: host-driven auto-advance of an Advanceable
 * child, rounded-corner clipping through an outline, and long-press detection. updateAdvancing
 * runs on attach, on detach and after every updateAppWidget. It records this widget id in
 * advanceableIds and flips autoAdvanceScheduled, and scheduleAutoAdvance then posts the lazily
 * built runnable on the view's Handler. Each onLayout recomputes hasAdapterViewChild and the clip
 * rectangle that outlineProvider reads. Both touch handlers share touchDownX, touchDownY and
 * touchSlop. The long-press check runs in LongPressHelper, and a long click then goes to
 * onLongClick, which hands it to widgetContainer.
 */
package app.di;

import app.di.AppLifecycle.OnboardingEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.Advanceable;
import android.widget.RemoteViews;

import java.util.ArrayList;

import timber.log.Timber;

@SuppressLint({"ViewConstructor"})
public class AdvanceableAppWidgetView extends AppWidgetHostView implements KoinComponent, View.OnLongClickListener {
    public static final WidgetCompanion Companion = new WidgetCompanion();
    // Ids of widgets found to have an Advanceable child; an id's index in this key-sorted array
    // staggers its tick in scheduleAutoAdvance.
    public final SparseBooleanArray advanceableIds;
    // Built on first use by AutoAdvanceFactory with no locking (mode NONE), so it must only be
    // read from one thread.
    public final Lazy autoAdvanceRunnable;
    // True while a tick should be pending; scheduleAutoAdvance posts nothing while it is false.
    public boolean autoAdvanceScheduled;
    // A value of zero or less makes onLayout fall back to the background outline and turn clipping
    // off.
    public final float enforcedCornerRadius;
    // Read from ViewConfiguration on attach; a move past it on either axis cancels a pending long
    // press.
    public float touchSlop;
    public final LayoutInflater inflater;
    // Down position written by both touch handlers and compared on every move event.
    public float touchDownX;
    public float touchDownY;
    // Bounds of the clipping target in this view's coordinates, filled by onLayout and read by
    // outlineProvider.
    public final Rect outlineRect;
    public final ViewOutlineProvider outlineProvider;
    // When true, each down blocks touch interception through AppLifecycle and onLongClick allows
    // it again.
    public boolean hasAdapterViewChild;
    // AppLifecycle resolved from Koin on first access, with a synchronized initializer.
    public final Lazy activityLiveData = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityLiveDataFactory(this));
    public final LongPressHelper longPressHelper = new LongPressHelper(this, this);
    // Receives long clicks; while null, onLongClick reports them unhandled.
    public WidgetContainer widgetContainer;
    // Its flag 128 selects popup padding in updatePadding.
    public LauncherWidgetView widgetItemInfo;
    public AdvanceableAppWidgetView(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.advanceableIds = new SparseBooleanArray();
        this.autoAdvanceRunnable = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AutoAdvanceFactory());
        this.enforcedCornerRadius = context.getResources().getDimension(dralalio.launcher.R.dimen.corner_radius_default);
        boolean flagsEnabled = FeatureFlags.isAtLeastS;
        this.outlineRect = new Rect();
        // Gives a rounded rectangle over outlineRect only when the rect is non-empty and the
        // radius is positive; otherwise it gives an empty outline.
        this.outlineProvider = new ViewOutlineProvider() {
            @Override
            public final void getOutline(View view, Outline outline) {
                AdvanceableAppWidgetView host = AdvanceableAppWidgetView.this;
                if (!host.outlineRect.isEmpty() && !(host.getEnforcedCornerRadius() <= 0.0f)) {
                    outline.setRoundRect(host.outlineRect, host.getEnforcedCornerRadius());
                } else {
                    outline.setEmpty();
                }
            }
        };
        // On Android Q and later, the host's executor is backed by the coroutine default
        // dispatcher, so RemoteViews can be inflated off the main thread.
        if (FeatureFlags.isAtLeastQ) {
            this.setExecutor(ExecutorsKt.asExecutor(Dispatchers.getDefault()));
        }
    }

    // Advances the child if one is found, then queues the next tick; once updateAdvancing clears
    // autoAdvanceScheduled, scheduleAutoAdvance posts nothing and the chain stops.
    public static final void advanceNow(AdvanceableAppWidgetView view) {
        Advanceable advanceable = view.getAdvanceable();
        if (advanceable != null) {
            advanceable.advance();
        }
        view.scheduleAutoAdvance();
    }

    public static void getHasEnforcedCornerRadius$annotations() {
    }

    // Depth-first search that is true if group itself or any nested ViewGroup is an AdapterView;
    // leaf children are skipped because an AdapterView is always a ViewGroup.
    public static boolean containsAdapterView(ViewGroup group) {
        if (group instanceof AdapterView) {
            return true;
        } else {
            int childCount = group.getChildCount();

            for(int i = 0; i < childCount; ++i) {
                View v = group.getChildAt(i);
                if (v instanceof ViewGroup && containsAdapterView((ViewGroup)v)) {
                    return true;
                }
            }

            return false;
        }
    }

    private static void getLongPressHelper$annotations() {
    }

    private final AppLifecycle getActivityLiveData() {
        return (AppLifecycle)activityLiveData.getValue();
    }

    // Returns the view with the provider's autoAdvanceViewId only when info is bound, the id isn't
    // -1 and the host is attached; a matching view that isn't Advanceable gives null.
    private final Advanceable getAdvanceable() {
        AppWidgetProviderInfo appWidgetInfo;
        appWidgetInfo = this.getAppWidgetInfo();
        if (appWidgetInfo == null) {
            return null;
        } else {
            Advanceable advanceable = null;
            if (appWidgetInfo.autoAdvanceViewId != -1 && this.isAttachedToWindow()) {
                View v = this.findViewById(appWidgetInfo.autoAdvanceViewId);
                if (v instanceof Advanceable) {
                    advanceable = (Advanceable)v;
                }
            }

            return advanceable;
        }
    }

    private final Runnable getAutoAdvanceRunnable() {
        return (Runnable)this.autoAdvanceRunnable.getValue();
    }
    @Override
    public final void clearChildFocus(View child) {
        super.clearChildFocus(child);
        // A focus change in any child also clears this host's selected state.
        this.setSelected(false);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    // Focus moves that no child handled are reported as unhandled here instead of being offered to
    // the focused child.
    @Override
    public final boolean dispatchUnhandledMove(View focused, int direction) {
        return false;
    }

    // Returning the block-descendants value keeps every child from taking focus, whatever
    // setDescendantFocusability was given.
    @Override
    public int getDescendantFocusability() {
        // ViewGroup.FOCUS_BLOCK_DESCENDANTS
        return 393216;
    }

    public final float getEnforcedCornerRadius() {
        return this.enforcedCornerRadius;
    }

    @Override
    public View getErrorView() {
        // Inflated with this view as the parent for layout params but not attached; the base host
        // adds the returned view.
        return this.inflater.inflate(dralalio.launcher.R.layout.home_view_widget_error, this, false);
    }

    // Reports whether onLayout actually turned clipping on, not just whether a radius exists.
    public final boolean getHasEnforcedCornerRadius() {
        return this.getClipToOutline();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final WidgetContainer getWidgetContainer() {
        return this.widgetContainer;
    }

    public final LauncherWidgetView getWidgetItemInfo() {
        return this.widgetItemInfo;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Touch slop is refreshed on each attach because it depends on the context's display
        // configuration.
        this.touchSlop = (float)ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
        // Attaching can make getAdvanceable find the view, so advancing is re-evaluated.
        this.updateAdvancing();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.updateAdvancing();
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus) {
            // Gaining focus clears the selected state before the base class handles the change.
            this.setSelected(false);
        }

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        int action = ev.getAction();
        LongPressHelper helper = this.longPressHelper;
        // Action 0 is ACTION_DOWN; any check still pending from an earlier gesture is cancelled
        // first.
        if (action == 0) {
            helper.cancelLongPress();
        }

        // After a long press has fired, the gesture is taken from the children so that they don't
        // also react to it; only this branch returns true.
        if (helper.hasPerformedLongPress) {
            helper.cancelLongPress();
            intercept = true;
        } else {
            action = ev.getAction();
            // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL, and 2 is ACTION_MOVE.
            switch(action) {
                case 0:
                    this.touchDownX = ev.getX();
                    this.touchDownY = ev.getY();
                    if (this.hasAdapterViewChild) {
                        this.getActivityLiveData().getTouchInterception().update(OnboardingEvent.BLOCK_TOUCH_INTERCEPTION);
                    }

                    helper.hasPerformedLongPress = false;
                    // The check object is created once and reused, and is posted to run after
                    // longPressTimeout unless cancelled first.
                    LongPressHelper.CheckForLongPress checkForLongPress = helper.pendingCheckForLongPress;
                    if (helper.pendingCheckForLongPress == null) {
                        helper.pendingCheckForLongPress = helper.new CheckForLongPress();
                        checkForLongPress = helper.pendingCheckForLongPress;
                    }

                    helper.view.postDelayed(checkForLongPress, helper.longPressTimeout);
                    break;
                case 1:
                case 3:
                    helper.cancelLongPress();
                    break;
                case 2:
                    // With a slop of 8 px, a drift of 10 px on x cancels the press, but 5 px on
                    // both axes does not.
                    if (Math.abs(ev.getX() - this.touchDownX) > this.touchSlop || Math.abs(ev.getY() - this.touchDownY) > this.touchSlop) {
                        helper.cancelLongPress();
                    }
            }
        }

        return intercept;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        try {
            super.onLayout(changed, left, top, right, bottom);
        } catch (RuntimeException e) {
            // A failure while laying out the provider's views is caught and a task is posted, so
            // the layout pass does not crash.
            this.post(new IndexedTask(1, this));
        }

        // Checked after every layout because a RemoteViews update can replace the children.
        this.hasAdapterViewChild = containsAdapterView(this);
        if (this.enforcedCornerRadius <= 0.0f) {
            this.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            this.setClipToOutline(false);
        } else {
            // Chooses the clipping target: the single view that collectOutlineViews finds,
            // otherwise whatever findOutlineView returns for the first child, otherwise this host
            // itself.
            ArrayList children = new ArrayList();
            ViewTreeUtils.collectOutlineViews(this, children);
            View root;
            if (children.size() == 1) {
                root = (View)children.get(0);
            } else if (this.getChildCount() > 0) {
                root = ViewTreeUtils.findOutlineView(this.getChildAt(0));
            } else {
                root = this;
            }

            // no clipping target, or the widget's own background already clips itself
            boolean useBackground = root == null || (root.getId() == 16908288 && root.getClipToOutline());
            if (useBackground) {
                this.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                this.setClipToOutline(false);
            } else {
                // Starts from root's size at the origin, then adds the left and top of every view
                // from root up to this host; for example, a 200x100 root at (8,8) inside a child
                // at (16,16) gives 24,24 to 224,124.
                Rect rect = this.outlineRect;
                rect.left = 0;
                rect.right = root.getWidth();
                rect.top = 0;
                rect.bottom = root.getHeight();

                // Root must be this view or one of its descendants, or the walk up the parents
                // never reaches this view.
                for(View v = root; v != this; v = (View)v.getParent()) {
                    rect.offset(v.getLeft(), v.getTop());
                }

                this.setOutlineProvider(this.outlineProvider);
                this.setClipToOutline(true);
            }
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        boolean handled = false;
        if (this.hasAdapterViewChild) {
            this.getActivityLiveData().getTouchInterception().update(OnboardingEvent.ALLOW_TOUCH_INTERCEPTION);
        }

        WidgetContainer container = this.widgetContainer;
        if (container != null) {
            handled = container.consumeLongClick();
        }

        return handled;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached when no child took the gesture or after interception; it always returns true to
        // keep the stream, and unlike the intercept path it never posts a new long-press check.
        int action = ev.getAction();
        switch(action) {
            case 0:
                this.touchDownX = ev.getX();
                this.touchDownY = ev.getY();
                break;
            case 1:
            case 3:
                this.longPressHelper.cancelLongPress();
                break;
            case 2:
                boolean moved = Math.abs(ev.getX() - this.touchDownX) > this.touchSlop || Math.abs(ev.getY() - this.touchDownY) > this.touchSlop;
                if (moved) {
                    this.longPressHelper.cancelLongPress();
                }
                break;
            default:
                break;
        }

        return true;
    }

    // Example: at uptime 45300, 45300 % 20000 = 5300, so the next tick is 20000 - 5300 + 45300 =
    // 60000, and at index 2 the tick runs at 60500. An uptime that falls exactly on a boundary
    // waits a full 20 s, and nothing is posted without a handler.
    public final void scheduleAutoAdvance() {
        if (this.autoAdvanceScheduled) {
            // next 20 s boundary, staggered by 250 ms per advancing widget
            long uptime = SystemClock.uptimeMillis();
            long nextTick = 20000L - (uptime % 20000L) + uptime;
            long advanceAt = (long)this.advanceableIds.indexOfKey(this.getAppWidgetId()) * 250L + nextTick;
            Handler handler = this.getHandler();
            if (handler != null) {
                handler.postAtTime(this.getAutoAdvanceRunnable(), advanceAt);
            }
        }

    }

    public final void setWidgetContainer(WidgetContainer widgetContainer) {
        this.widgetContainer = widgetContainer;
    }

    public final void setWidgetItemInfo(LauncherWidgetView widgetItemInfo) {
        this.widgetItemInfo = widgetItemInfo;
    }

    @Override
    public final void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        this.setSelected(false);
        if (focused != null) {
            focused.setFocusableInTouchMode(false);
        }

    }

    @Override
    public final void setAppWidget(int appWidgetId, AppWidgetProviderInfo info) {
        // Padding is set after super, which applies its own padding for the widget.
        super.setAppWidget(appWidgetId, info);
        this.updatePadding();
    }

    // Pushes a RemoteViews with layout id 0 from the provider's package, or null when no info is
    // bound; any exception is only logged.
    public final void showErrorView() {
        try {
            AppWidgetProviderInfo appWidgetProviderInfo = this.getAppWidgetInfo();
            RemoteViews remoteViews = appWidgetProviderInfo != null ? new RemoteViews(appWidgetProviderInfo.provider.getPackageName(), 0) : null;
            this.updateAppWidget(remoteViews);
        } catch (Exception throwable) {

            Timber.e(throwable, "Error while switching to error view");
        }

    }

    // Uses one size for all four sides; setWidgetItemInfo does not call this, so a later change of
    // item info needs an explicit call.
    public final void updatePadding() {
        LauncherWidgetView itemInfo = this.widgetItemInfo;
        // widgets shown inside a popup use the popup item padding
        if (itemInfo != null && itemInfo.hasFlag(128)) {
            int padding = DimenUtils.getPixelSize(this.getContext(), dralalio.launcher.R.dimen.popup_item_padding);
            this.setPadding(padding, padding, padding, padding);
        } else {
            int padding = DimenUtils.getPixelSize(this.getContext(), dralalio.launcher.R.dimen.home_widget_padding);
            this.setPadding(padding, padding, padding, padding);
        }
    }

    @Override
    public void updateAppWidget(RemoteViews remoteViews) {
        try {
            // Failures while applying the views are reported instead of thrown, and advancing is
            // still re-evaluated because the new views may add or remove the advanceable view.
            super.updateAppWidget(remoteViews);
        } catch (Exception throwable) {
            ErrorReporter.reportError(throwable);
        }

        this.updateAdvancing();
    }

    // Tells any Advanceable that the host will drive it, then updates this id in advanceableIds.
    // The schedule is recomputed only when that membership changes, so a change in visibility
    // alone does not reschedule.
    public final void updateAdvancing() {
        Advanceable advanceable = this.getAdvanceable();
        if (advanceable != null) {
            advanceable.fyiWillBeAdvancedByHostKThx();
        }

        boolean isAdvanceable = false;
        if (this.getAdvanceable() != null) {
            isAdvanceable = true;
        }

        SparseBooleanArray ids = this.advanceableIds;
        if (isAdvanceable != (ids.indexOfKey(this.getAppWidgetId()) >= 0)) {
            if (isAdvanceable) {
                ids.put(this.getAppWidgetId(), true);
            } else {
                ids.delete(this.getAppWidgetId());
            }

            Handler handler = this.getHandler();
            boolean shouldRun;
            // A window visibility of 0 is View.VISIBLE; a tick also needs a handler and a recorded
            // id.
            if (this.getWindowVisibility() == 0 && handler != null && ids.indexOfKey(this.getAppWidgetId()) >= 0) {
                shouldRun = true;
            } else {
                shouldRun = false;
            }

            if (shouldRun != this.autoAdvanceScheduled) {
                this.autoAdvanceScheduled = shouldRun;
                if (handler != null) {
                    // The old callback is removed before scheduling, so this path leaves at most
                    // one tick queued.
                    handler.removeCallbacks(this.getAutoAdvanceRunnable());
                }

                this.scheduleAutoAdvance();
            }
        }

    }

    public static final class WidgetCompanion {
    }

    // Supplies the value of the lazy autoAdvanceRunnable field: a SwitchRunnable built with 1 and
    // this host.
    public final class AutoAdvanceFactory extends Lambda implements Function0 {
        public AutoAdvanceFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new SwitchRunnable(1, AdvanceableAppWidgetView.this);
        }
    }

    // Resolves AppLifecycle from the owner's own scope when the owner is a KoinScopeComponent, and
    // otherwise from Koin's root scope, which this host uses as declared.
    public static final class ActivityLiveDataFactory extends Lambda implements Function0 {
        public final KoinComponent owner;

        public ActivityLiveDataFactory(KoinComponent owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            KoinComponent component = this.owner;
            return (component instanceof KoinScopeComponent ? ((KoinScopeComponent)component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
                    .get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null);
        }
    }
}
