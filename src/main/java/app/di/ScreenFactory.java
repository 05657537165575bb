/*
 * Builds and runs one settings page. It inflates the page layout into the activity's root view and
 * binds a PreferencesAdapter, starting at the config's screen, to the page's RecyclerView. It then
 * fits the list under the toolbar and fills in the logo, header and insets. When the adapter opens
 * a nested screen, the matching child registry is wrapped in a new ChildEvent, linked to the
 * current one, and passed to the settings view model. dismiss() detaches the listener and fades
 * the page out, and onDestroy() cancels the page's own coroutine scope.
 */
package app.di;

import android.animation.AnimatorInflater;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.ui.LauncherBaseActivity;
import dralalio.launcher.ui.LauncherPage;
import dralalio.launcher.ui.MotionLayoutRubberBandChild;
import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.util.SwitchCaseException;

import de.Maxr1998.modernpreferences.PreferenceScreen;
import de.Maxr1998.modernpreferences.PreferencesAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public class ScreenFactory implements PreferencesAdapter.OnScreenChangeListener {

    public final LauncherBaseActivity host;
    public final PreferencesAdapter adapter;
    public final RecyclerView recyclerView;
    public final ViewGroup root;
    public final CoroutineScope coroutineScope;
    public final IntegrationsViewModel dispatcher;
    public final ChildEvent config;
    public final ViewGroup container;

    private ScreenFactory(final ScreenRequest screen, final ChildEvent config, @LayoutRes int layoutRes, boolean showNiagaraLogo) {
        this.config = config;
        this.host = screen.getActivity();
        // The page gets its own Job as a child of the activity lifecycle scope's Job. Cancelling
        // it in onDestroy stops only this page's work, while ending the activity scope also
        // cancels it.
        this.coroutineScope = childScope(LifecycleOwnerKt.getLifecycleScope(screen.getActivity()));
        this.dispatcher = screen.getSettingsViewModel();
        this.container = screen.getRootView();

        // The layout is inflated with attachToRoot false and then added explicitly, so root holds
        // the inflated view itself rather than the container.
        container.addView(
                root = (ViewGroup) screen.getActivity().getLayoutInflater().inflate(layoutRes, container, false)
        );

        adapter = new PreferencesAdapter();
        // The root screen must be set before getCurrentScreen is used for the header below.
        adapter.setRootScreen(config.event);
        adapter.stateListAnimator = AnimatorInflater.loadStateListAnimator(host, R.animator.selection_scale_down);
        // From here on, screen changes reach onScreenChanged; dismiss() sets this back to null.
        adapter.onScreenChangeListener = this;

        // Setup RecyclerView
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // If the list is already laid out, the toolbar height is known now. With a toolbar 112 px
        // tall, drawing is clipped from y 56 and top padding grows by 112, so the first item
        // starts below the toolbar. Otherwise the adjustment is handed to a layout change listener
        // built with this page and the list.
        if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested()) {
            View view = root.findViewById(R.id.toolbar_background);
            if (view != null) {
                int toolbarHeight = view.getHeight();
                recyclerView.setClipBounds(new Rect(0, toolbarHeight / 2, recyclerView.getWidth(), Integer.MAX_VALUE));
                recyclerView.setPadding(recyclerView.getPaddingLeft(), toolbarHeight + recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                recyclerView.scrollToPosition(0);
            }
        } else {
            recyclerView.addOnLayoutChangeListener(new ToolbarLayoutListener(this, recyclerView));
        }

        // Setup logo
        View logo = root.findViewById(R.id.niagara_logo);
        if (logo != null) {
            logo.setVisibility(showNiagaraLogo
                    ? View.VISIBLE
                    : View.INVISIBLE);
        }

        // Setup header title
        TextView titleView = root.findViewById(R.id.header_text_view);
        PreferenceScreen title = adapter.getCurrentScreen();
        // titleRes takes precedence unless it is -1, and a non-empty title is used next. A screen
        // with neither throws SwitchCaseException, so every screen shown here needs one of them.
        if (title.titleRes != -1)
            titleView.setText(titleView.getContext().getString(title.titleRes));
        else if (title.title.length() > 0)
            titleView.setText(title.title);
        else throw new SwitchCaseException("no text");

        // Set up insets
        MotionLayoutRubberBandChild motionChild = root.findViewById(R.id.motion_layout);
        ViewUtilsKt.applyInsetsListener(motionChild, InsetsMode.DEFAULT);
        motionChild.setRubberBandLayout((RubberBandLayout) root.findViewById(R.id.rubber_band_layout));
    }

    public void dismiss() {
        // The listener is cleared before the fade starts, so screen changes during the 175 ms
        // fade-out no longer reach the view model.
        adapter.onScreenChangeListener = null;

        // The page shrinks to about 93% of its size and fades to transparent. DismissRunnable(1,
        // this) runs when the animation ends.
        root.animate()
                .scaleX(0.9345794f)
                .scaleY(0.9345794f)
                .alpha(0.0f)
                .setDuration(175L)
                .setInterpolator(Interpolators.fadeInInterpolator)
                .setStartDelay(0L)
                .withEndAction(new DismissRunnable(1, this));
    }

    /** The page's view is gone (its fade-out ended): its work stops; a page adds what it set up. */
    public void onDestroy() {
        CoroutineScopeKt.cancel(coroutineScope, null);
    }

    @Override
    public final void onScreenChanged(@NonNull PreferenceScreen event) {
        Object found;
        String name = event.key;
        ChildEvent currentConfig = config;

        found = null;
        // The first child of the current registry whose screenKey equals the new screen's key is
        // taken; keys are compared with null-safe equality.
        for (Object item : (Iterable) currentConfig.child.getChildren()) {
            if (Intrinsics.areEqual(((ComponentRegistry) item).screenKey, name)) {
                found = item;
                break;
            }
        }

        ComponentRegistry child = (ComponentRegistry) found;

        // With no matching child, the error is reported and nothing is dispatched, so navigation
        // state does not change.
        if (child == null) {
            ErrorReporter.reportError(new IllegalStateException("Children " + name + " not found in parent " + currentConfig.event.key));
            return;
        }
        // The current config becomes the new event's parent, so the events form a chain back
        // toward the root page.
        ChildEvent newEvent = new ChildEvent(child, event, currentConfig);
        dispatcher.onChildEvent(newEvent);
    }

    private static CoroutineScope childScope(CoroutineScope activityScope) {
        Job parent = (Job) activityScope.getCoroutineContext().get(Job.Key);
        // Adding the new Job to the context replaces the activity's Job, so coroutines launched in
        // this scope belong to the child Job.
        return CoroutineScopeKt.CoroutineScope(activityScope.getCoroutineContext().plus(JobKt.Job(parent)));
    }

    public static final class ChildEvent {
        public final ChildEvent parent;
        public final ComponentRegistry child;
        public final PreferenceScreen event;

        public ChildEvent(ComponentRegistry child, PreferenceScreen event, ChildEvent parent) {
            this.child = child;
            this.event = event;
            this.parent = parent;
        }
    }
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    // Bits of mask select defaults: 4 for the layout, 8 for hiding the logo.
    public ScreenFactory(ScreenRequest screen, ChildEvent children, int layout, boolean niagara, int mask) {
        // Mask bit 4 swaps the given layout for settings_screen_default. Bit 8 hides the logo
        // whatever niagara says. With mask 12 both apply, and with mask 0 the arguments are used
        // as given.
        this(
                screen,
                children,
                (mask & 4) != 0 ? R.layout.settings_screen_default : layout,
                (mask & 8) == 0 && niagara
        );
    }
}
